/*
 * Exposes a FrameLayout root through the ViewBinding getRoot method and holds no child view
 * references.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
