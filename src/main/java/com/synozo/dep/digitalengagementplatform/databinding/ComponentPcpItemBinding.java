/*
 * Binds a provider detail component: a LinearLayout root with a label, name, NPI, specialty,
 * effective date, address and phone. inflate creates it from component_pcp_item and calls bind,
 * which finds each child by id in field order and returns a binding only when all seven exist.
 * Address and phone are PCPClickableTextView, so those ids must be declared with that class in the
 * layout.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPClickableTextView;

public final class ComponentPcpItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView pcpItemLabel;

  /**
   * Shares the tv_pcp_address id with the search result card. Lookups are limited to this
   * binding's root, so each layout resolves its own view.
   */
  public final PCPClickableTextView pcpAddress;

  public final TextView effectiveDate;

  public final TextView pcpName;

  public final TextView pcpNpi;

  public final PCPClickableTextView pcpPhone;

  public final TextView specialty;

  private ComponentPcpItemBinding(LinearLayout rootView, TextView pcpItemLabel,
      PCPClickableTextView pcpAddress, TextView effectiveDate,
      TextView pcpName, TextView pcpNpi, PCPClickableTextView pcpPhone,
      TextView specialty) {
    this.rootView = rootView;
    this.pcpItemLabel = pcpItemLabel;
    this.pcpAddress = pcpAddress;
    this.effectiveDate = effectiveDate;
    this.pcpName = pcpName;
    this.pcpNpi = pcpNpi;
    this.pcpPhone = pcpPhone;
    this.specialty = specialty;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Search order is label, address, effective date, name, NPI, phone, specialty, and it stops at
   * the first miss. For example, with tv_pcp_npi and tv_specialty both absent, only tv_pcp_npi is
   * reported.
   */
  public static ComponentPcpItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    missingId: {
      id = R.id.pcp_item_label;
      TextView pcpItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (pcpItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_pcp_address;
      // The declared type triggers a ClassCastException at this assignment if the view under
      // tv_pcp_address is a plain TextView.
      PCPClickableTextView pcpAddress = ViewBindings.findChildViewById(rootView, id);
      if (pcpAddress == null) {
        break missingId;
      }

      id = R.id.tv_pcp_effective_date;
      TextView effectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_pcp_name;
      TextView pcpName = ViewBindings.findChildViewById(rootView, id);
      if (pcpName == null) {
        break missingId;
      }

      id = R.id.tv_pcp_npi;
      TextView pcpNpi = ViewBindings.findChildViewById(rootView, id);
      if (pcpNpi == null) {
        break missingId;
      }

      id = R.id.tv_pcp_phone;
      PCPClickableTextView pcpPhone = ViewBindings.findChildViewById(rootView, id);
      if (pcpPhone == null) {
        break missingId;
      }

      id = R.id.tv_specialty;
      TextView specialty = ViewBindings.findChildViewById(rootView, id);
      if (specialty == null) {
        break missingId;
      }

      // Reached only with all seven views found. The cast requires the layout's top view to be a
      // LinearLayout.
      return new ComponentPcpItemBinding((LinearLayout) rootView, pcpItemLabel, pcpAddress,
          effectiveDate, pcpName, pcpNpi, pcpPhone, specialty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ComponentPcpItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters, then adds the view only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.component_pcp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
