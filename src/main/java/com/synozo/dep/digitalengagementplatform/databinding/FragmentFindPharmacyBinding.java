/*
 * Exposes the ConstraintLayout stored in rootView as this binding's root through the ViewBinding
 * interface.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFindPharmacyBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
