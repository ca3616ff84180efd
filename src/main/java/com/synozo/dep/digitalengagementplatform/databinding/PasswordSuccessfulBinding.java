package com.synozo.dep.digitalengagementplatform.databinding;

import android.widget.LinearLayout;

import bindings.LayoutBinding;

/**
 * Only the root is held; getRoot returns it as a LinearLayout.
 */
public final class PasswordSuccessfulBinding implements LayoutBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
