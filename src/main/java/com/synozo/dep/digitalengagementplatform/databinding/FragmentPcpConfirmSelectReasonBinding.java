/*
 * Binds the views of the fragment_pcp_confirm_select_reason layout, a ConstraintLayout holding a
 * RecyclerView, text views and two nested bindings, into final fields. inflate builds the layout
 * and hands it to bind. bind looks up each required id, wraps two of the views it finds in
 * ProgressSpinnerBinding and PcpStepsUpdateFixedNavButtonsBinding, and throws a
 * NullPointerException naming the first missing id.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentPcpConfirmSelectReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressSpinnerBinding spinnerLayout;

  @NonNull
  public final PcpStepsUpdateFixedNavButtonsBinding navButtons;

  @NonNull
  public final RecyclerView rvPcpChangeReason;

  /**
   * Bound to tv_reason_title, while selectReasonTextView below is bound to
   * tv_pcp_select_reason_description.
   */
  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView selectReasonTextView;

  /**
   * Bound to tv_step_3; the review-and-submit binding uses the same field name for tv_step_4.
   */
  @NonNull
  public final TextView stepId;

  /**
   * Bound to the id label_address_reason_error, which is the first id bind checks.
   */
  @NonNull
  public final TextView tvPcpReasonError;

  /**
   * Argument order here puts spinnerLayout before navButtons and tvPcpReasonError last, unlike the
   * lookup order in bind, so the return statement there must keep these positions.
   */
  private FragmentPcpConfirmSelectReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressSpinnerBinding spinnerLayout,
      @NonNull PcpStepsUpdateFixedNavButtonsBinding navButtons,
      @NonNull RecyclerView rvPcpChangeReason, @NonNull TextView reason,
      @NonNull TextView selectReasonTextView, @NonNull TextView stepId,
      @NonNull TextView tvPcpReasonError) {
    this.rootView = rootView;
    this.spinnerLayout = spinnerLayout;
    this.navButtons = navButtons;
    this.rvPcpChangeReason = rvPcpChangeReason;
    this.reason = reason;
    this.selectReasonTextView = selectReasonTextView;
    this.stepId = stepId;
    this.tvPcpReasonError = tvPcpReasonError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is used for layout params only; attachToParent true with a null parent ends in a
   * NullPointerException from addView.
   */
  @NonNull
  public static FragmentPcpConfirmSelectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pcp_confirm_select_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPcpConfirmSelectReasonBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break out of this labeled block leaves id naming the view that
    // was missing.
    missingId: {
      id = R.id.label_address_reason_error;
      TextView tvPcpReasonError = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpReasonError == null) {
        break missingId;
      }

      id = R.id.pcp_nav_buttons;
      View navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }
      // A missing child of the nav-buttons view throws from its own bind here, before the spinner
      // and list lookups run.
      PcpStepsUpdateFixedNavButtonsBinding binding_navButtons = PcpStepsUpdateFixedNavButtonsBinding.bind(navButtons);

      id = R.id.progress_spinner;
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_spinnerLayout = ProgressSpinnerBinding.bind(spinnerLayout);

      id = R.id.rv_pcp_change_reason;
      RecyclerView rvPcpChangeReason = ViewBindings.findChildViewById(rootView, id);
      if (rvPcpChangeReason == null) {
        break missingId;
      }

      id = R.id.tv_pcp_select_reason_description;
      TextView selectReasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectReasonTextView == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      TextView stepId = ViewBindings.findChildViewById(rootView, id);
      if (stepId == null) {
        break missingId;
      }

      // The root is cast only once all seven lookups have passed, so a wrong root type shows up as
      // ClassCastException, not as a missing id.
      return new FragmentPcpConfirmSelectReasonBinding((ConstraintLayout) rootView, binding_spinnerLayout,
          binding_navButtons, rvPcpChangeReason, reason, selectReasonTextView, stepId,
          tvPcpReasonError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
