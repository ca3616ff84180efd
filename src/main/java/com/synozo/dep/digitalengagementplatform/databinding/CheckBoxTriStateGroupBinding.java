/*
 * Implements ViewBinding by returning its LinearLayout rootView field from getRoot; the class
 * declares no other members.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxTriStateGroupBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
