/*
 * Satisfies ViewBinding with a single FrameLayout field that getRoot returns as the binding's root
 * view.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOtpBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
