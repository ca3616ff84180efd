/*
 * Gives typed access to the views of the fragment_marketing_opt_out layout, so callers use final
 * fields instead of repeated id lookups. inflate builds the view tree and passes its root to bind.
 * Callers that already hold a tree call bind directly. bind finds each required child by id, wraps
 * the two included sub-layouts in their own binding classes and returns a new instance. A missing
 * child makes bind throw, so a partly filled binding is never returned.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentMarketingOptOutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the View return type declared by
   * ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by ErrorViewBinding.bind from the child found under R.id.error_view; only this wrapper
   * is stored, not the raw child view.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final TextView marketingSalesDescription;

  @NonNull
  public final ConstraintLayout medicareContentConstraintLayout;

  @NonNull
  public final SwitchCompat medicareOptOutSwitch;

  @NonNull
  public final TextView medicareOptOutTitle;

  @NonNull
  public final TextView optInToSalesCalls;

  @NonNull
  public final ProgressSpinnerBinding progressSpinner;

  private FragmentMarketingOptOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorViewBinding errorView, @NonNull TextView marketingSalesDescription,
      @NonNull ConstraintLayout medicareContentConstraintLayout,
      @NonNull SwitchCompat medicareOptOutSwitch, @NonNull TextView medicareOptOutTitle,
      @NonNull TextView optInToSalesCalls, @NonNull ProgressSpinnerBinding progressSpinner) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.marketingSalesDescription = marketingSalesDescription;
    this.medicareContentConstraintLayout = medicareContentConstraintLayout;
    this.medicareOptOutSwitch = medicareOptOutSwitch;
    this.medicareOptOutTitle = medicareOptOutTitle;
    this.optInToSalesCalls = optInToSalesCalls;
    this.progressSpinner = progressSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent given but attachToRoot false, so the root gets layout params suited to
   * parent without being added; it is then added only when attachToParent is true, which therefore
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentMarketingOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_marketing_opt_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, because it is cast to one after every child is
   * found; any other root type throws ClassCastException.
   */
  @NonNull
  public static FragmentMarketingOptOutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.marketing_sales_description;
      TextView marketingSalesDescription = ViewBindings.findChildViewById(rootView, id);
      if (marketingSalesDescription == null) {
        break missingId;
      }

      id = R.id.medicareContentConstraintLayout;
      ConstraintLayout medicareContentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicareContentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.medicare_opt_out_switch;
      SwitchCompat medicareOptOutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (medicareOptOutSwitch == null) {
        break missingId;
      }

      id = R.id.medicare_opt_out_title;
      TextView medicareOptOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicareOptOutTitle == null) {
        break missingId;
      }

      id = R.id.opt_in_to_sales_calls;
      TextView optInToSalesCalls = ViewBindings.findChildViewById(rootView, id);
      if (optInToSalesCalls == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      return new FragmentMarketingOptOutBinding((ConstraintLayout) rootView, binding_errorView,
          marketingSalesDescription, medicareContentConstraintLayout, medicareOptOutSwitch,
          medicareOptOutTitle, optInToSalesCalls, binding_progressSpinner);
    }
    // Example: if medicare_opt_out_switch is absent, id still holds R.id.medicare_opt_out_switch
    // when the block exits, getResourceName gives a name of the form
    // package:id/medicare_opt_out_switch, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
