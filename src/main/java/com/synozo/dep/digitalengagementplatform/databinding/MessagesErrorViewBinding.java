package com.synozo.dep.digitalengagementplatform.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.LayoutBinding;

/**
 * Only the root is held; getRoot returns it as a ConstraintLayout.
 */
public final class MessagesErrorViewBinding implements LayoutBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
