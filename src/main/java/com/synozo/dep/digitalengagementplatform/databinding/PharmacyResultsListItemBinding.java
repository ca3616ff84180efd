/*
 * Holds a LinearLayout root and returns it from getRoot; it declares no child views, bind or
 * inflate method.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PharmacyResultsListItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
