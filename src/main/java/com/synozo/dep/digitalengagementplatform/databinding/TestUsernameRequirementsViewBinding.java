/*
 * Wraps a ConstraintLayout root and returns it from getRoot, the only method the ViewBinding
 * interface declares, narrowed to ConstraintLayout.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TestUsernameRequirementsViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
