/*
 * Holds typed references to a RelativeLayout-rooted layout containing a ProgressBar, a nested
 * RelativeLayout and four TextViews. inflate builds the tree from
 * R.layout.spending_limit_coverage_bar and passes it to bind. bind looks up six child ids in a
 * fixed order and throws a NullPointerException naming the first absent one, so a built instance
 * holds no null fields.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class SpendingLimitCoverageBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar dashboardDeductibleProgressBar;

  @NonNull
  public final TextView maxPriceText;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnavailableMessage;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances come only from bind, after all six child views have been found.
   */
  private SpendingLimitCoverageBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar dashboardDeductibleProgressBar, @NonNull TextView maxPriceText,
      @NonNull RelativeLayout priceLayout, @NonNull TextView priceText,
      @NonNull TextView priceUnavailableMessage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dashboardDeductibleProgressBar = dashboardDeductibleProgressBar;
    this.maxPriceText = maxPriceText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.priceUnavailableMessage = priceUnavailableMessage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpendingLimitCoverageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the RelativeLayout item itself, which
    // bind casts; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.spending_limit_coverage_bar, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; that cast runs only after every lookup succeeds, so a wrong
   * root class surfaces as ClassCastException rather than a missing-id message.
   */
  @NonNull
  public static SpendingLimitCoverageBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.dashboard_deductible_progress_bar;
      ProgressBar dashboardDeductibleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDeductibleProgressBar == null) {
        break missingId;
      }

      id = R.id.max_price_text;
      TextView maxPriceText = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceText == null) {
        break missingId;
      }

      id = R.id.price_layout;
      // priceLayout is a RelativeLayout distinct from the root; the lookups search all
      // descendants, so views nested inside it are found as well.
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_unavailable_message;
      TextView priceUnavailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (priceUnavailableMessage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SpendingLimitCoverageBarBinding((RelativeLayout) rootView,
          dashboardDeductibleProgressBar, maxPriceText, priceLayout, priceText,
          priceUnavailableMessage, titleText);
    }
    // id still holds the id whose lookup returned null; its package:type/entry name forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
