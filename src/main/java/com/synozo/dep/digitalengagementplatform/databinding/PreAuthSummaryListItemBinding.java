/*
 * Holds typed references to the views of one list item whose root is a CardView. inflate creates
 * that tree from R.layout.pre_auth_summary_list_item and passes it straight to bind, and bind can
 * also be called directly on a tree created elsewhere. bind looks up each required child id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it, so a built instance holds no null fields.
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

public final class PreAuthSummaryListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View lineSeparatorView;

  @NonNull
  public final TextView mainProviderLabel;

  @NonNull
  public final TextView memberLabel;

  @NonNull
  public final TextView memberValue;

  @NonNull
  public final TextView overallStatusLabel;

  @NonNull
  public final TextView overallStatusValue;

  @NonNull
  public final TextView preAuthListItemStatusCode;

  @NonNull
  public final CardView preAuthSummaryListItemStatusCardView;

  @NonNull
  public final TextView requestIdLabel;

  @NonNull
  public final TextView requestIdValue;

  @NonNull
  public final TextView requestingProviderValue;

  @NonNull
  public final TextView validLabel;

  @NonNull
  public final TextView validValue;

  @NonNull
  public final TextView viewDetailsLabel;

  /**
   * Private so every instance comes from bind, after all fourteen child views have been checked.
   */
  private PreAuthSummaryListItemBinding(@NonNull CardView rootView,
      @NonNull View lineSeparatorView, @NonNull TextView mainProviderLabel,
      @NonNull TextView memberLabel, @NonNull TextView memberValue,
      @NonNull TextView overallStatusLabel, @NonNull TextView overallStatusValue,
      @NonNull TextView preAuthListItemStatusCode,
      @NonNull CardView preAuthSummaryListItemStatusCardView, @NonNull TextView requestIdLabel,
      @NonNull TextView requestIdValue, @NonNull TextView requestingProviderValue,
      @NonNull TextView validLabel, @NonNull TextView validValue,
      @NonNull TextView viewDetailsLabel) {
    this.rootView = rootView;
    this.lineSeparatorView = lineSeparatorView;
    this.mainProviderLabel = mainProviderLabel;
    this.memberLabel = memberLabel;
    this.memberValue = memberValue;
    this.overallStatusLabel = overallStatusLabel;
    this.overallStatusValue = overallStatusValue;
    this.preAuthListItemStatusCode = preAuthListItemStatusCode;
    this.preAuthSummaryListItemStatusCardView = preAuthSummaryListItemStatusCardView;
    this.requestIdLabel = requestIdLabel;
    this.requestIdValue = requestIdValue;
    this.requestingProviderValue = requestingProviderValue;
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
  public static PreAuthSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // still returning the item root; passing true would return the parent, which bind could not
    // cast to CardView.
    View root = inflater.inflate(R.layout.pre_auth_summary_list_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView; that cast happens only after every id check succeeds, so a root
   * of the wrong class fails with ClassCastException rather than a missing-id message.
   */
  @NonNull
  public static PreAuthSummaryListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups search below the root only and run in this order; the first absent id ends the
      // block, so if both member_label and valid_value are missing only member_label is reported.
      id = R.id.line_separator_view;
      View lineSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorView == null) {
        break missingId;
      }

      id = R.id.main_provider_label;
      TextView mainProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainProviderLabel == null) {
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

      id = R.id.pre_auth_list_item_status_code;
      // A view with this id that is not a TextView throws ClassCastException at this assignment
      // instead of being reported as missing.
      TextView preAuthListItemStatusCode = ViewBindings.findChildViewById(rootView, id);
      if (preAuthListItemStatusCode == null) {
        break missingId;
      }

      id = R.id.pre_auth_summary_list_item_status_card_view;
      CardView preAuthSummaryListItemStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (preAuthSummaryListItemStatusCardView == null) {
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

      id = R.id.requesting_provider_value;
      TextView requestingProviderValue = ViewBindings.findChildViewById(rootView, id);
      if (requestingProviderValue == null) {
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

      return new PreAuthSummaryListItemBinding((CardView) rootView, lineSeparatorView,
          mainProviderLabel, memberLabel, memberValue, overallStatusLabel, overallStatusValue,
          preAuthListItemStatusCode, preAuthSummaryListItemStatusCardView, requestIdLabel,
          requestIdValue, requestingProviderValue, validLabel, validValue, viewDetailsLabel);
    }
    // id still holds the value whose lookup failed; getResourceName gives its package:type/entry
    // name, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
