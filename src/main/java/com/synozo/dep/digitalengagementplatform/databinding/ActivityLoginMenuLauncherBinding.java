/*
 * Satisfies ViewBinding by returning the rootView field as a LinearLayout; the class has no other
 * members.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginMenuLauncherBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
