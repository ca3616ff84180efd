/*
 * Binds the fragment_pcp_confirm_new_pcp layout to fifteen typed fields: eleven TextViews, two
 * PCPClickableTextViews, a ConstraintLayout Group and an included sub-layout wrapped by
 * PcpStepsUpdateFixedNavButtonsBinding. inflate builds the tree and calls bind. bind walks the ids
 * in a fixed order and wraps the included layout. It then either returns a complete binding over a
 * ConstraintLayout root or throws, naming the first missing id. Nothing here sets text or content;
 * callers fill each view after binding.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPClickableTextView;

public final class FragmentPcpConfirmNewPcpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so one call shows or hides that set together.
   */
  @NonNull
  public final Group npiGroup;

  /**
   * Wrapper produced by PcpStepsUpdateFixedNavButtonsBinding.bind from the view with id
   * pcp_nav_buttons; the raw view itself is not kept here.
   */
  @NonNull
  public final PcpStepsUpdateFixedNavButtonsBinding pcpNavButtons;

  @NonNull
  public final TextView tvConfirmTitle;

  @NonNull
  public final TextView tvMgName;

  /**
   * The view under tv_pcp_address must be a PCPClickableTextView or a subclass. The generic lookup
   * result is cast on assignment, so any other view type throws ClassCastException in bind.
   */
  @NonNull
  public final PCPClickableTextView tvPcpAddress;

  @NonNull
  public final TextView tvPcpDescription;

  @NonNull
  public final TextView tvPcpName;

  @NonNull
  public final TextView tvPcpNpiTitle;

  @NonNull
  public final TextView tvPcpNpiValue;

  @NonNull
  public final PCPClickableTextView tvPcpPhone;

  @NonNull
  public final TextView tvPcpSelectionName;

  @NonNull
  public final TextView tvPcpStartDate;

  @NonNull
  public final TextView tvPcpStartDateTitle;

  @NonNull
  public final TextView tvPcpSubtitle;

  @NonNull
  public final TextView tvStep1;

  private FragmentPcpConfirmNewPcpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group npiGroup, @NonNull PcpStepsUpdateFixedNavButtonsBinding pcpNavButtons,
      @NonNull TextView tvConfirmTitle, @NonNull TextView tvMgName,
      @NonNull PCPClickableTextView tvPcpAddress, @NonNull TextView tvPcpDescription,
      @NonNull TextView tvPcpName, @NonNull TextView tvPcpNpiTitle, @NonNull TextView tvPcpNpiValue,
      @NonNull PCPClickableTextView tvPcpPhone, @NonNull TextView tvPcpSelectionName,
      @NonNull TextView tvPcpStartDate, @NonNull TextView tvPcpStartDateTitle,
      @NonNull TextView tvPcpSubtitle, @NonNull TextView tvStep1) {
    this.rootView = rootView;
    this.npiGroup = npiGroup;
    this.pcpNavButtons = pcpNavButtons;
    this.tvConfirmTitle = tvConfirmTitle;
    this.tvMgName = tvMgName;
    this.tvPcpAddress = tvPcpAddress;
    this.tvPcpDescription = tvPcpDescription;
    this.tvPcpName = tvPcpName;
    this.tvPcpNpiTitle = tvPcpNpiTitle;
    this.tvPcpNpiValue = tvPcpNpiValue;
    this.tvPcpPhone = tvPcpPhone;
    this.tvPcpSelectionName = tvPcpSelectionName;
    this.tvPcpStartDate = tvPcpStartDate;
    this.tvPcpStartDateTitle = tvPcpStartDateTitle;
    this.tvPcpSubtitle = tvPcpSubtitle;
    this.tvStep1 = tvStep1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params only, because attachToRoot is false; the explicit addView
   * attaches the root solely when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static FragmentPcpConfirmNewPcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pcp_confirm_new_pcp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Root must be a ConstraintLayout; it is cast only after all fifteen lookups pass.
   */
  @NonNull
  public static FragmentPcpConfirmNewPcpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.npi_group;
      Group npiGroup = ViewBindings.findChildViewById(rootView, id);
      if (npiGroup == null) {
        break missingId;
      }

      // Looked up as a plain View because only the nested binding's bind uses it; a missing view
      // stops the walk before any later TextView is checked.
      id = R.id.pcp_nav_buttons;
      View pcpNavButtons = ViewBindings.findChildViewById(rootView, id);
      if (pcpNavButtons == null) {
        break missingId;
      }
      PcpStepsUpdateFixedNavButtonsBinding binding_pcpNavButtons = PcpStepsUpdateFixedNavButtonsBinding.bind(pcpNavButtons);

      id = R.id.tv_confirm_title;
      TextView tvConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tv_mg_name;
      TextView tvMgName = ViewBindings.findChildViewById(rootView, id);
      if (tvMgName == null) {
        break missingId;
      }

      id = R.id.tv_pcp_address;
      PCPClickableTextView tvPcpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpAddress == null) {
        break missingId;
      }

      id = R.id.tv_pcp_description;
      TextView tvPcpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpDescription == null) {
        break missingId;
      }

      id = R.id.tv_pcp_name;
      TextView tvPcpName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpName == null) {
        break missingId;
      }

      id = R.id.tv_pcp_npi_title;
      TextView tvPcpNpiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpNpiTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcp_npi_value;
      TextView tvPcpNpiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpNpiValue == null) {
        break missingId;
      }

      id = R.id.tv_pcp_phone;
      PCPClickableTextView tvPcpPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpPhone == null) {
        break missingId;
      }

      id = R.id.tv_pcp_selection_name;
      TextView tvPcpSelectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpSelectionName == null) {
        break missingId;
      }

      id = R.id.tv_pcp_start_date;
      TextView tvPcpStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpStartDate == null) {
        break missingId;
      }

      id = R.id.tv_pcp_start_date_title;
      TextView tvPcpStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpStartDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcp_subtitle;
      TextView tvPcpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbouring arguments
      // share the TextView type, so swapping two would still compile but bind the wrong views.
      return new FragmentPcpConfirmNewPcpBinding((ConstraintLayout) rootView, npiGroup,
          binding_pcpNavButtons, tvConfirmTitle, tvMgName, tvPcpAddress, tvPcpDescription,
          tvPcpName, tvPcpNpiTitle, tvPcpNpiValue, tvPcpPhone, tvPcpSelectionName, tvPcpStartDate,
          tvPcpStartDateTitle, tvPcpSubtitle, tvStep1);
    }
    // Example: if tv_pcp_phone is absent after the first nine ids resolve, id holds
    // R.id.tv_pcp_phone and the message ends with package:id/tv_pcp_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
