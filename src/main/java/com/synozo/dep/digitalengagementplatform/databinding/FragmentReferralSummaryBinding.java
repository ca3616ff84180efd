/*
 * Wraps a FrameLayout root holding an included layout, bound as EmptyViewBinding, and a
 * RecyclerView, and exposes both as final fields. Instances come from bind, which takes an already
 * inflated root, finds both children by id and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentReferralSummaryBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final EmptyViewBinding referralSummaryEmptyView;

  public final RecyclerView referralSummaryRecyclerView;

  private FragmentReferralSummaryBinding(FrameLayout rootView,
      EmptyViewBinding referralSummaryEmptyView,
      RecyclerView referralSummaryRecyclerView) {
    this.rootView = rootView;
    this.referralSummaryEmptyView = referralSummaryEmptyView;
    this.referralSummaryRecyclerView = referralSummaryRecyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentReferralSummaryBinding bind(View rootView) {
    int id;
    // If referral_summary_empty_view is absent, the referral_summary_recycler_view lookup never
    // runs, so id still names the empty view when the message is built below.
    missingId: {
      id = R.id.referral_summary_empty_view;
      View referralSummaryEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (referralSummaryEmptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_referralSummaryEmptyView = EmptyViewBinding.bind(referralSummaryEmptyView);

      id = R.id.referral_summary_recycler_view;
      RecyclerView referralSummaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (referralSummaryRecyclerView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentReferralSummaryBinding((FrameLayout) rootView,
          binding_referralSummaryEmptyView, referralSummaryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
