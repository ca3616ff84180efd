/*
 * Binds a list item under a ConstraintLayout root with nine text views: label/value pairs for
 * procedure code, quantity granted, request status and validity, plus one description text.
 * inflate creates the pre_auth_details_list_item layout, optionally adds it to a parent, and hands
 * it to bind. bind looks up the nine ids in field order, throws a NullPointerException naming the
 * first missing one, and only then casts the root and builds the instance.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PreAuthDetailsListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView procedureCodeLabel;

  public final TextView procedureCodeValue;

  public final TextView quantityGrantedLabel;

  public final TextView quantityGrantedValue;

  public final TextView serviceRequestDescriptionText;

  public final TextView serviceRequestStatusLabel;

  public final TextView serviceRequestStatusValue;

  public final TextView serviceRequestValidLabel;

  public final TextView serviceRequestValidValue;

  /**
   * Private and called only by bind, so each field is non-null and, being final, fixed for the
   * life of the binding.
   */
  private PreAuthDetailsListItemBinding(ConstraintLayout rootView, TextView procedureCodeLabel,
      TextView procedureCodeValue, TextView quantityGrantedLabel, TextView quantityGrantedValue,
      TextView serviceRequestDescriptionText, TextView serviceRequestStatusLabel,
      TextView serviceRequestStatusValue, TextView serviceRequestValidLabel,
      TextView serviceRequestValidValue) {
    this.rootView = rootView;
    this.procedureCodeLabel = procedureCodeLabel;
    this.procedureCodeValue = procedureCodeValue;
    this.quantityGrantedLabel = quantityGrantedLabel;
    this.quantityGrantedValue = quantityGrantedValue;
    this.serviceRequestDescriptionText = serviceRequestDescriptionText;
    this.serviceRequestStatusLabel = serviceRequestStatusLabel;
    this.serviceRequestStatusValue = serviceRequestStatusValue;
    this.serviceRequestValidLabel = serviceRequestValidLabel;
    this.serviceRequestValidValue = serviceRequestValidValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding even when attachToParent is false; the caller then owns adding getRoot() to
   * a parent.
   */
  public static PreAuthDetailsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for it. false keeps the
    // inflater from adding the view itself, leaving that to the check below.
    View root = inflater.inflate(R.layout.pre_auth_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any of the nine ids; with attachToParent true, the root has
    // already been added to parent by then.
    return bind(root);
  }

  public static PreAuthDetailsListItemBinding bind(View rootView) {
    // A missing child view breaks out with its id left in id for the exception below.
    int id;
    missingId: {
      id = R.id.procedure_code_label;
      TextView procedureCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (procedureCodeLabel == null) {
        break missingId;
      }

      id = R.id.procedure_code_value;
      TextView procedureCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (procedureCodeValue == null) {
        break missingId;
      }

      id = R.id.quantity_granted_label;
      TextView quantityGrantedLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityGrantedLabel == null) {
        break missingId;
      }

      id = R.id.quantity_granted_value;
      TextView quantityGrantedValue = ViewBindings.findChildViewById(rootView, id);
      if (quantityGrantedValue == null) {
        break missingId;
      }

      id = R.id.service_request_description_text;
      TextView serviceRequestDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestDescriptionText == null) {
        break missingId;
      }

      id = R.id.service_request_status_label;
      TextView serviceRequestStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestStatusLabel == null) {
        break missingId;
      }

      id = R.id.service_request_status_value;
      TextView serviceRequestStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestStatusValue == null) {
        break missingId;
      }

      id = R.id.service_request_valid_label;
      TextView serviceRequestValidLabel = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestValidLabel == null) {
        break missingId;
      }

      id = R.id.service_request_valid_value;
      TextView serviceRequestValidValue = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestValidValue == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after all nine lookups, so a missing id is reported
      // before a wrong root type.
      return new PreAuthDetailsListItemBinding((ConstraintLayout) rootView, procedureCodeLabel, procedureCodeValue, quantityGrantedLabel, quantityGrantedValue, serviceRequestDescriptionText, serviceRequestStatusLabel, serviceRequestStatusValue, serviceRequestValidLabel, serviceRequestValidValue);
    }
    // For example, if the status value and valid label views were both absent, id stops at
    // service_request_status_value and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
