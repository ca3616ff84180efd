/*
 * Binds the children of a LinearLayout root: an included error view and a spinner, each wrapped in
 * a nested binding, plus a TabLayout and a ViewPager. There is no inflate method, so instances
 * come only from bind on a tree the caller has already inflated. bind checks the four IDs in order
 * and throws a NullPointerException naming the first one missing.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synozo.android.providerfinderil.R;

public final class FragmentPreAuthReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorViewBinding preAuthReferralErrorView;

  @NonNull
  public final ProgressSpinnerBinding preAuthSpinner;

  /**
   * This class does not link the TabLayout to the ViewPager and gives the pager no adapter.
   */
  @NonNull
  public final TabLayout preAuthTabLayout;

  @NonNull
  public final ViewPager preAuthViewPager;

  private FragmentPreAuthReferralBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorViewBinding preAuthReferralErrorView,
      @NonNull ProgressSpinnerBinding preAuthSpinner, @NonNull TabLayout preAuthTabLayout,
      @NonNull ViewPager preAuthViewPager) {
    this.rootView = rootView;
    this.preAuthReferralErrorView = preAuthReferralErrorView;
    this.preAuthSpinner = preAuthSpinner;
    this.preAuthTabLayout = preAuthTabLayout;
    this.preAuthViewPager = preAuthViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if pre_auth_tab_layout is absent, both nested bindings have already been built. id
   * holds R.id.pre_auth_tab_layout when the break runs, and the exception names that ID. The
   * nested bindings built so far are simply dropped.
   */
  @NonNull
  public static FragmentPreAuthReferralBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message below.
    int id;
    missingId: {
      id = R.id.pre_auth_referral_error_view;
      View preAuthReferralErrorView = ViewBindings.findChildViewById(rootView, id);
      if (preAuthReferralErrorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_preAuthReferralErrorView = ErrorViewBinding.bind(preAuthReferralErrorView);

      id = R.id.pre_auth_spinner;
      View preAuthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (preAuthSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_preAuthSpinner = ProgressSpinnerBinding.bind(preAuthSpinner);

      id = R.id.pre_auth_tab_layout;
      TabLayout preAuthTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (preAuthTabLayout == null) {
        break missingId;
      }

      id = R.id.pre_auth_view_pager;
      ViewPager preAuthViewPager = ViewBindings.findChildViewById(rootView, id);
      if (preAuthViewPager == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FragmentPreAuthReferralBinding((LinearLayout) rootView,
          binding_preAuthReferralErrorView, binding_preAuthSpinner, preAuthTabLayout,
          preAuthViewPager);
    }
    // The ID is converted to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
