/*
 * Holds typed references to the views of one list item whose root is a CardView. inflate creates
 * that tree from R.layout.referral_summary_list_item and hands it to bind, which can also be
 * called on a tree created elsewhere. bind looks up each required child id in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names it, so every field of
 * a built instance is non-null. The instance keeps no state beyond these references.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ReferralSummaryListItemBinding implements ViewBinding {
  /**
   * The item's outer CardView; referralSummaryListItemStatusCardView is a separate CardView nested
   * inside it and found by its own id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View lineSeparatorView;

  @NonNull
  public final TextView memberLabel;

  @NonNull
  public final TextView memberValue;

  @NonNull
  public final TextView overallStatusLabel;

  @NonNull
  public final TextView overallStatusValue;

  @NonNull
  public final TextView referralListItemStatusCode;

  @NonNull
  public final CardView referralSummaryListItemStatusCardView;

  @NonNull
  public final TextView referredByLabel;

  @NonNull
  public final TextView referredByValue;

  @NonNull
  public final TextView referredToLabel;

  @NonNull
  public final TextView referredToValue;

  @NonNull
  public final TextView requestIdLabel;

  @NonNull
  public final TextView requestIdValue;

  @NonNull
  public final TextView validLabel;

  @NonNull
  public final TextView validValue;

  @NonNull
  public final TextView viewDetailsLabel;

  /**
   * Private so that instances come only from bind, after all sixteen child views have been found;
   * it only stores its arguments.
   */
  private ReferralSummaryListItemBinding(@NonNull CardView rootView,
      @NonNull View lineSeparatorView, @NonNull TextView memberLabel, @NonNull TextView memberValue,
      @NonNull TextView overallStatusLabel, @NonNull TextView overallStatusValue,
      @NonNull TextView referralListItemStatusCode,
      @NonNull CardView referralSummaryListItemStatusCardView, @NonNull TextView referredByLabel,
      @NonNull TextView referredByValue, @NonNull TextView referredToLabel,
      @NonNull TextView referredToValue, @NonNull TextView requestIdLabel,
      @NonNull TextView requestIdValue, @NonNull TextView validLabel,
      @NonNull TextView validValue, @NonNull TextView viewDetailsLabel) {
    this.rootView = rootView;
    this.lineSeparatorView = lineSeparatorView;
    this.memberLabel = memberLabel;
    this.memberValue = memberValue;
    this.overallStatusLabel = overallStatusLabel;
    this.overallStatusValue = overallStatusValue;
    this.referralListItemStatusCode = referralListItemStatusCode;
    this.referralSummaryListItemStatusCardView = referralSummaryListItemStatusCardView;
    this.referredByLabel = referredByLabel;
    this.referredByValue = referredByValue;
    this.referredToLabel = referredToLabel;
    this.referredToValue = referredToValue;
    this.requestIdLabel = requestIdLabel;
    this.requestIdValue = requestIdValue;
    this.validLabel = validLabel;
    this.validValue = validValue;
    this.viewDetailsLabel = viewDetailsLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the item the parent's layout params while
    // still returning the item root; with true, inflate would return the parent and bind's
    // CardView cast would fail.
    View root = inflater.inflate(R.layout.referral_summary_list_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView whose tree already holds every id below; the cast to CardView
   * happens only after all lookups succeed.
   */
  @NonNull
  public static ReferralSummaryListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Checks stop at the first miss: if referred_to_value and view_details_label are both
      // absent, only referred_to_value is reported.
      id = R.id.line_separator_view;
      View lineSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorView == null) {
        break missingId;
      }

      id = R.id.member_label;
      TextView memberLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberLabel == null) {
        break missingId;
      }

      id = R.id.member_value;
      TextView memberValue = ViewBindings.findChildViewById(rootView, id);
      if (memberValue == null) {
        break missingId;
      }

      id = R.id.overall_status_label;
      TextView overallStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (overallStatusLabel == null) {
        break missingId;
      }

      id = R.id.overall_status_value;
      TextView overallStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (overallStatusValue == null) {
        break missingId;
      }

      id = R.id.referral_list_item_status_code;
      // A view with this id that is not a TextView fails with ClassCastException at this
      // assignment, not through the missing-id path.
      TextView referralListItemStatusCode = ViewBindings.findChildViewById(rootView, id);
      if (referralListItemStatusCode == null) {
        break missingId;
      }

      id = R.id.referral_summary_list_item_status_card_view;
      // Lookups match the first view found with this id, so the status card is distinguished from
      // the root CardView by id alone.
      CardView referralSummaryListItemStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (referralSummaryListItemStatusCardView == null) {
        break missingId;
      }

      id = R.id.referred_by_label;
      TextView referredByLabel = ViewBindings.findChildViewById(rootView, id);
      if (referredByLabel == null) {
        break missingId;
      }

      id = R.id.referred_by_value;
      TextView referredByValue = ViewBindings.findChildViewById(rootView, id);
      if (referredByValue == null) {
        break missingId;
      }

      id = R.id.referred_to_label;
      TextView referredToLabel = ViewBindings.findChildViewById(rootView, id);
      if (referredToLabel == null) {
        break missingId;
      }

      id = R.id.referred_to_value;
      TextView referredToValue = ViewBindings.findChildViewById(rootView, id);
      if (referredToValue == null) {
        break missingId;
      }

      id = R.id.request_id_label;
      TextView requestIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestIdLabel == null) {
        break missingId;
      }

      id = R.id.request_id_value;
      TextView requestIdValue = ViewBindings.findChildViewById(rootView, id);
      if (requestIdValue == null) {
        break missingId;
      }

      id = R.id.valid_label;
      TextView validLabel = ViewBindings.findChildViewById(rootView, id);
      if (validLabel == null) {
        break missingId;
      }

      id = R.id.valid_value;
      TextView validValue = ViewBindings.findChildViewById(rootView, id);
      if (validValue == null) {
        break missingId;
      }

      id = R.id.view_details_label;
      TextView viewDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsLabel == null) {
        break missingId;
      }

      return new ReferralSummaryListItemBinding((CardView) rootView, lineSeparatorView, memberLabel,
          memberValue, overallStatusLabel, overallStatusValue, referralListItemStatusCode,
          referralSummaryListItemStatusCardView, referredByLabel, referredByValue, referredToLabel,
          referredToValue, requestIdLabel, requestIdValue, validLabel, validValue, viewDetailsLabel);
    }
    // Reached only through break; id holds the id whose lookup returned null, and getResourceName
    // renders it as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
