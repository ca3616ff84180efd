/*
 * Binds the views of the fragment_pcp_confirm_review_and_submit layout into one object of final
 * fields, so callers reach each widget without their own lookups. A caller either calls inflate,
 * which builds the layout and passes it to bind, or calls bind on a view tree it already has. bind
 * finds each required child by id, wraps three of the views it finds in their own binding classes,
 * and throws a NullPointerException naming the first id it cannot find. getRoot then hands back
 * the ConstraintLayout root.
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

/**
 * Instances come only from bind, since the constructor is private and bind is its only caller, so
 * every field is set once and none is null when bind returns.
 */
public final class FragmentPcpConfirmReviewAndSubmitBinding implements ViewBinding {
  /**
   * The same view passed to bind, kept with its layout type so getRoot needs no cast at each call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressError;

  @NonNull
  public final TextView labelAddressConfirmationAddress;

  /**
   * Holds a nested binding rather than a View, because bind wraps the view found under
   * pcp_nav_buttons with PcpStepsUpdateFixedNavButtonsBinding.bind.
   */
  @NonNull
  public final PcpStepsUpdateFixedNavButtonsBinding navButtons;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
   * references; it holds no children itself.
   */
  @NonNull
  public final Group npiGroup;

  @NonNull
  public final TextView pcpReason;

  /**
   * Found under the id pcp_error_show and wrapped by FragmentPcpErrorsBinding.bind, the same class
   * FragmentPcpMemberBinding uses for its error view.
   */
  @NonNull
  public final FragmentPcpErrorsBinding pcpShowError;

  @NonNull
  public final TextView reasonError;

  @NonNull
  public final Group reviewAndSubmitGroup;

  @NonNull
  public final ProgressSpinnerBinding spinnerLayout;

  /**
   * Bound to the id tv_step_4, not to an id named after the field.
   */
  @NonNull
  public final TextView stepId;

  @NonNull
  public final TextView tvMgName;

  /**
   * Bound to tv_pcp_npi_title, and tvMgNpiValue below to tv_pcp_npi_value, so a search by field
   * name will not find the layout ids.
   */
  @NonNull
  public final TextView tvMgNpiTitle;

  @NonNull
  public final TextView tvMgNpiValue;

  @NonNull
  public final TextView tvPcpAddress;

  @NonNull
  public final TextView tvPcpMemberIdCardTitle;

  @NonNull
  public final TextView tvPcpName;

  @NonNull
  public final TextView tvPcpSelectionName;

  @NonNull
  public final TextView tvPcpStartDate;

  @NonNull
  public final TextView tvPcpStartDateTitle;

  @NonNull
  public final TextView tvReviewAndSubmitTitle;

  @NonNull
  public final TextView tvSelectedPcpReasonTitle;

  /**
   * Takes the fields in their declared order, which differs from the order bind looks them up in,
   * so the call at the end of bind must match each argument by position; two TextViews swapped
   * there would still compile and bind the wrong widgets.
   */
  private FragmentPcpConfirmReviewAndSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressError, @NonNull TextView labelAddressConfirmationAddress,
      @NonNull PcpStepsUpdateFixedNavButtonsBinding navButtons, @NonNull Group npiGroup,
      @NonNull TextView pcpReason, @NonNull FragmentPcpErrorsBinding pcpShowError,
      @NonNull TextView reasonError, @NonNull Group reviewAndSubmitGroup,
      @NonNull ProgressSpinnerBinding spinnerLayout, @NonNull TextView stepId,
      @NonNull TextView tvMgName, @NonNull TextView tvMgNpiTitle, @NonNull TextView tvMgNpiValue,
      @NonNull TextView tvPcpAddress, @NonNull TextView tvPcpMemberIdCardTitle,
      @NonNull TextView tvPcpName, @NonNull TextView tvPcpSelectionName,
      @NonNull TextView tvPcpStartDate, @NonNull TextView tvPcpStartDateTitle,
      @NonNull TextView tvReviewAndSubmitTitle, @NonNull TextView tvSelectedPcpReasonTitle) {
    this.rootView = rootView;
    this.addressError = addressError;
    this.labelAddressConfirmationAddress = labelAddressConfirmationAddress;
    this.navButtons = navButtons;
    this.npiGroup = npiGroup;
    this.pcpReason = pcpReason;
    this.pcpShowError = pcpShowError;
    this.reasonError = reasonError;
    this.reviewAndSubmitGroup = reviewAndSubmitGroup;
    this.spinnerLayout = spinnerLayout;
    this.stepId = stepId;
    this.tvMgName = tvMgName;
    this.tvMgNpiTitle = tvMgNpiTitle;
    this.tvMgNpiValue = tvMgNpiValue;
    this.tvPcpAddress = tvPcpAddress;
    this.tvPcpMemberIdCardTitle = tvPcpMemberIdCardTitle;
    this.tvPcpName = tvPcpName;
    this.tvPcpSelectionName = tvPcpSelectionName;
    this.tvPcpStartDate = tvPcpStartDate;
    this.tvPcpStartDateTitle = tvPcpStartDateTitle;
    this.tvReviewAndSubmitTitle = tvReviewAndSubmitTitle;
    this.tvSelectedPcpReasonTitle = tvSelectedPcpReasonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent always false so bind gets the layout's own root, then adds it to
   * parent by hand when asked; parent is still passed so the inflater can build layout params from
   * it. When attachToParent is true, parent must not be null, or addView throws.
   */
  @NonNull
  public static FragmentPcpConfirmReviewAndSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pcp_confirm_review_and_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in turn inside the block labeled missingId, assigning id before each lookup
   * so that a break leaves it holding the id that was not found. The lookups run in the
   * alphabetical order of the id names, and only the first missing id in that order is reported.
   */
  @NonNull
  public static FragmentPcpConfirmReviewAndSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out of this block to the throw below; control cannot fall off its end
    // because the block ends in a return.
    missingId: {
      id = R.id.label_address_confirmation_address;
      TextView labelAddressConfirmationAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddressConfirmationAddress == null) {
        break missingId;
      }

      id = R.id.npi_group;
      Group npiGroup = ViewBindings.findChildViewById(rootView, id);
      if (npiGroup == null) {
        break missingId;
      }

      id = R.id.pcp_error_show;
      View pcpShowError = ViewBindings.findChildViewById(rootView, id);
      if (pcpShowError == null) {
        break missingId;
      }
      // Binding the error view here means a missing child inside it throws from
      // FragmentPcpErrorsBinding.bind before the later lookups in this method run, so the
      // exception can name an id from the error layout.
      FragmentPcpErrorsBinding binding_pcpShowError = FragmentPcpErrorsBinding.bind(pcpShowError);

      id = R.id.pcp_nav_buttons;
      View navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }
      PcpStepsUpdateFixedNavButtonsBinding binding_navButtons = PcpStepsUpdateFixedNavButtonsBinding.bind(navButtons);

      id = R.id.pcp_review_and_submit_group;
      Group reviewAndSubmitGroup = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndSubmitGroup == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_spinnerLayout = ProgressSpinnerBinding.bind(spinnerLayout);

      id = R.id.tv_address_error;
      TextView addressError = ViewBindings.findChildViewById(rootView, id);
      if (addressError == null) {
        break missingId;
      }

      id = R.id.tv_mg_name;
      TextView tvMgName = ViewBindings.findChildViewById(rootView, id);
      if (tvMgName == null) {
        break missingId;
      }

      id = R.id.tv_pcp_address;
      TextView tvPcpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpAddress == null) {
        break missingId;
      }

      id = R.id.tv_pcp_member_id_card_title;
      TextView tvPcpMemberIdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpMemberIdCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcp_name;
      TextView tvPcpName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpName == null) {
        break missingId;
      }

      // The id tv_pcp_npi_title feeds the field tvMgNpiTitle; the local names follow the fields,
      // not the ids.
      id = R.id.tv_pcp_npi_title;
      TextView tvMgNpiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMgNpiTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcp_npi_value;
      TextView tvMgNpiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMgNpiValue == null) {
        break missingId;
      }

      id = R.id.tv_pcp_reason;
      TextView pcpReason = ViewBindings.findChildViewById(rootView, id);
      if (pcpReason == null) {
        break missingId;
      }

      id = R.id.tv_pcp_reason_title;
      TextView tvSelectedPcpReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPcpReasonTitle == null) {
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

      id = R.id.tv_reason_error;
      TextView reasonError = ViewBindings.findChildViewById(rootView, id);
      if (reasonError == null) {
        break missingId;
      }

      id = R.id.tv_review_and_submit_title;
      TextView tvReviewAndSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewAndSubmitTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_4;
      TextView stepId = ViewBindings.findChildViewById(rootView, id);
      if (stepId == null) {
        break missingId;
      }

      // Casts the root only after every one of the 21 lookups succeeds, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-id message.
      return new FragmentPcpConfirmReviewAndSubmitBinding((ConstraintLayout) rootView, addressError,
          labelAddressConfirmationAddress, binding_navButtons, npiGroup, pcpReason,
          binding_pcpShowError, reasonError, reviewAndSubmitGroup, binding_spinnerLayout, stepId,
          tvMgName, tvMgNpiTitle, tvMgNpiValue, tvPcpAddress, tvPcpMemberIdCardTitle, tvPcpName,
          tvPcpSelectionName, tvPcpStartDate, tvPcpStartDateTitle, tvReviewAndSubmitTitle,
          tvSelectedPcpReasonTitle);
    }
    // Worked case: if tv_pcp_name is absent, id still holds R.id.tv_pcp_name, getResourceName
    // turns it into a name of the form package:id/tv_pcp_name, and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
