/*
 * Implements ViewBinding by returning its ConstraintLayout rootView field from getRoot; the class
 * declares nothing beyond that field.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ClaimFilterSelectListItemBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
