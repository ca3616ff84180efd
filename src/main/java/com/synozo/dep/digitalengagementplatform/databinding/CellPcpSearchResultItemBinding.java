/*
 * Holds the eight child views of a provider search result card plus its MaterialCardView root.
 * inflate creates the card from cell_pcp_search_result_item and hands it to bind, which looks up
 * each child by id in a fixed order and builds the binding only when all eight are found. The
 * address and phone children are typed as PCPClickableTextView, so the layout must declare those
 * ids with that view class or the assignment fails with ClassCastException.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPClickableTextView;

public final class CellPcpSearchResultItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ChipGroup pcpBadges;

  public final TextView pcpViewDetails;

  public final TextView medicalGroupName;

  public final TextView newPatients;

  /**
   * Looked up by tv_pcp_address, an id that component_pcp_item also uses; lookups are scoped to
   * the given root, so the two layouts do not clash.
   */
  public final PCPClickableTextView pcpAddress;

  public final TextView pcpName;

  public final PCPClickableTextView pcpPhone;

  public final TextView pcpSubtitle;

  private CellPcpSearchResultItemBinding(MaterialCardView rootView,
      ChipGroup pcpBadges, TextView pcpViewDetails,
      TextView medicalGroupName, TextView newPatients,
      PCPClickableTextView pcpAddress, TextView pcpName,
      PCPClickableTextView pcpPhone, TextView pcpSubtitle) {
    this.rootView = rootView;
    this.pcpBadges = pcpBadges;
    this.pcpViewDetails = pcpViewDetails;
    this.medicalGroupName = medicalGroupName;
    this.newPatients = newPatients;
    this.pcpAddress = pcpAddress;
    this.pcpName = pcpName;
    this.pcpPhone = pcpPhone;
    this.pcpSubtitle = pcpSubtitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, from cg_pcp_badges to tv_pcp_subtitle, and stop at the first miss.
   * For example, if both tv_mg_name and tv_pcp_phone were absent, only tv_mg_name would appear in
   * the message, and the phone gap would show up only after that is fixed.
   */
  public static CellPcpSearchResultItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    missingId: {
      id = R.id.cg_pcp_badges;
      ChipGroup pcpBadges = ViewBindings.findChildViewById(rootView, id);
      if (pcpBadges == null) {
        break missingId;
      }

      id = R.id.pcp_view_details;
      TextView pcpViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (pcpViewDetails == null) {
        break missingId;
      }

      id = R.id.tv_mg_name;
      TextView medicalGroupName = ViewBindings.findChildViewById(rootView, id);
      if (medicalGroupName == null) {
        break missingId;
      }

      id = R.id.tv_new_patients;
      TextView newPatients = ViewBindings.findChildViewById(rootView, id);
      if (newPatients == null) {
        break missingId;
      }

      id = R.id.tv_pcp_address;
      PCPClickableTextView pcpAddress = ViewBindings.findChildViewById(rootView, id);
      if (pcpAddress == null) {
        break missingId;
      }

      id = R.id.tv_pcp_name;
      TextView pcpName = ViewBindings.findChildViewById(rootView, id);
      if (pcpName == null) {
        break missingId;
      }

      id = R.id.tv_pcp_phone;
      PCPClickableTextView pcpPhone = ViewBindings.findChildViewById(rootView, id);
      if (pcpPhone == null) {
        break missingId;
      }

      id = R.id.tv_pcp_subtitle;
      TextView pcpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pcpSubtitle == null) {
        break missingId;
      }

      // All eight locals are non-null here. The cast requires the card layout's top view to be a
      // MaterialCardView.
      return new CellPcpSearchResultItemBinding((MaterialCardView) rootView, pcpBadges,
          pcpViewDetails, medicalGroupName, newPatients, pcpAddress, pcpName, pcpPhone, pcpSubtitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource behind it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CellPcpSearchResultItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps parent's layout parameters. The card is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_pcp_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
