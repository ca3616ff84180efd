/*
 * Exposes the ViewPager stored in rootView as this binding's root, meeting the ViewBinding
 * contract.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class FragmentFrontBackBinding implements ViewBinding {
  private ViewPager rootView;

  @Override
  public ViewPager getRoot() {
    return rootView;
  }
}
