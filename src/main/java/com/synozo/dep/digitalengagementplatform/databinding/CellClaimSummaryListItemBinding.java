/*
 * Binds the views of the claim summary card layout to typed fields, so callers can fill each claim
 * row without repeated lookups. inflate builds the layout from
 * R.layout.cell_claim_summary_list_item and hands it to bind. bind looks up fourteen children by
 * ID in a fixed order and stops at the first one that is absent. Only when all fourteen are found
 * does the private constructor store them. The CardView root and every field are final, so one
 * instance serves one inflated card for its whole life.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only: it sets no text and keeps no claim data, so anything a row shows is
 * written by whoever holds the instance.
 */
public final class CellClaimSummaryListItemBinding implements ViewBinding {
  /**
   * The card passed to bind and returned by getRoot; it is the view to add to a list or parent.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView claimNumberLabel;

  @NonNull
  public final TextView claimSubmittedLabel;

  @NonNull
  public final TextView amountOwed;

  @NonNull
  public final TextView claimNumber;

  @NonNull
  public final TextView claimTotal;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView provider;

  @NonNull
  public final TextView serviceDate;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView claimTotalLabel;

  @NonNull
  public final TextView claimViewDetails;

  @NonNull
  public final TextView patientLabel;

  /**
   * Typed as a plain View, unlike the other children, so a view of any class with the separator ID
   * satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView youMayOweLabel;

  /**
   * Private so that instances come only from bind, which finds every view before any field is
   * assigned.
   */
  private CellClaimSummaryListItemBinding(@NonNull CardView root, @NonNull TextView claimNumberLabel,
      @NonNull TextView claimSubmittedLabel, @NonNull TextView amountOwed,
      @NonNull TextView claimNumber, @NonNull TextView claimTotal, @NonNull TextView memberName,
      @NonNull TextView provider, @NonNull TextView serviceDate, @NonNull TextView statusText,
      @NonNull TextView claimTotalLabel, @NonNull TextView claimViewDetails,
      @NonNull TextView patientLabel, @NonNull View separator, @NonNull TextView youMayOweLabel) {
    this.root = root;
    this.claimNumberLabel = claimNumberLabel;
    this.claimSubmittedLabel = claimSubmittedLabel;
    this.amountOwed = amountOwed;
    this.claimNumber = claimNumber;
    this.claimTotal = claimTotal;
    this.memberName = memberName;
    this.provider = provider;
    this.serviceDate = serviceDate;
    this.statusText = statusText;
    this.claimTotalLabel = claimTotalLabel;
    this.claimViewDetails = claimViewDetails;
    this.patientLabel = patientLabel;
    this.separator = separator;
    this.youMayOweLabel = youMayOweLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Works on a view that is already inflated, such as one held by a recycled list row. Each step
   * records the ID in id before searching, so when a lookup returns null the labelled block is
   * left with id still naming that view.
   */
  @NonNull
  public static CellClaimSummaryListItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the exception below, and the return
    // inside it is the only success path.
    missingId: {
      id = R.id.claim_number_label;
      TextView claimNumberLabel = ViewBindings.findChildViewById(rootView, R.id.claim_number_label);
      if (claimNumberLabel == null) {
        break missingId;
      }

      id = R.id.claim_submitted_label;
      TextView claimSubmittedLabel = ViewBindings.findChildViewById(rootView, R.id.claim_submitted_label);
      if (claimSubmittedLabel == null) {
        break missingId;
      }

      id = R.id.claim_summary_list_item_amount_owed;
      TextView amountOwed = ViewBindings.findChildViewById(rootView, R.id.claim_summary_list_item_amount_owed);
      if (amountOwed == null) {
        break missingId;
      }

      id = R.id.claim_summary_list_item_claim_number;
      TextView claimNumber = ViewBindings.findChildViewById(rootView, R.id.claim_summary_list_item_claim_number);
      if (claimNumber == null) {
        break missingId;
      }

      id = R.id.claim_summary_list_item_claim_total;
      TextView claimTotal = ViewBindings.findChildViewById(rootView, R.id.claim_summary_list_item_claim_total);
      if (claimTotal == null) {
        break missingId;
      }

      id = R.id.claim_summary_list_item_member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, R.id.claim_summary_list_item_member_name);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.claim_summary_list_item_provider;
      TextView provider = ViewBindings.findChildViewById(rootView, R.id.claim_summary_list_item_provider);
      if (provider == null) {
        break missingId;
      }

      id = R.id.claim_summary_list_item_service_date;
      TextView serviceDate = ViewBindings.findChildViewById(rootView, R.id.claim_summary_list_item_service_date);
      if (serviceDate == null) {
        break missingId;
      }

      id = R.id.claim_summary_list_item_status_text_view;
      TextView statusText = ViewBindings.findChildViewById(rootView, R.id.claim_summary_list_item_status_text_view);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.claim_total_label;
      TextView claimTotalLabel = ViewBindings.findChildViewById(rootView, R.id.claim_total_label);
      if (claimTotalLabel == null) {
        break missingId;
      }

      id = R.id.claim_view_details;
      TextView claimViewDetails = ViewBindings.findChildViewById(rootView, R.id.claim_view_details);
      if (claimViewDetails == null) {
        break missingId;
      }

      id = R.id.patient_label;
      TextView patientLabel = ViewBindings.findChildViewById(rootView, R.id.patient_label);
      if (patientLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.you_may_owe_label;
      TextView youMayOweLabel = ViewBindings.findChildViewById(rootView, R.id.you_may_owe_label);
      if (youMayOweLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView; any other root type throws
      // ClassCastException here even though every child was found.
      return new CellClaimSummaryListItemBinding((CardView) rootView, claimNumberLabel,
          claimSubmittedLabel, amountOwed, claimNumber, claimTotal, memberName, provider,
          serviceDate, statusText, claimTotalLabel, claimViewDetails, patientLabel, separator,
          youMayOweLabel);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/claim_total_label, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported; for example, if both provider and
    // separator are absent, the message names provider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent supplies layout parameters for the root even when attachToParent is false; when
   * attachToParent is true, parent must be non-null or addView fails.
   */
  @NonNull
  public static CellClaimSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root itself rather than the parent,
    // which bind needs in order to find the children and cast the root.
    View root = inflater.inflate(R.layout.cell_claim_summary_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
