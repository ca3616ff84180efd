/*
 * Binds the fragment_pcp_mg_address_confirmation_step layout into final fields: a ConstraintLayout
 * holding a Barrier, six text views and two nested bindings. A caller gets an instance from
 * inflate, which builds the layout and passes it to bind, or from bind on an existing tree. bind
 * checks each id in alphabetical order of its name and wraps the nav buttons and spinner in their
 * binding classes. It throws a NullPointerException naming the first id it cannot find.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentPcpMgAddressConfirmationStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which positions itself at the edge of the views it references; it
   * is required like the text views, so bind fails if the layout drops it even though it shows
   * nothing.
   */
  @NonNull
  public final Barrier addressBarrier;

  /**
   * Uses the id label_address_confirmation_address, the same id the review-and-submit binding
   * looks up for its field of this name.
   */
  @NonNull
  public final TextView labelAddressConfirmationAddress;

  /**
   * Bound to label_address_confirmation_address_error; the review-and-submit binding binds its
   * address error text to tv_address_error instead.
   */
  @NonNull
  public final TextView labelAddressConfirmationAddressError;

  @NonNull
  public final TextView labelAddressConfirmationBody;

  @NonNull
  public final TextView labelAddressConfirmationStep;

  @NonNull
  public final TextView labelAddressConfirmationSubtitle;

  @NonNull
  public final TextView labelAddressConfirmationTitle;

  /**
   * Wraps the view under pcp_nav_buttons, the same id and binding class the select-reason and
   * review-and-submit bindings use.
   */
  @NonNull
  public final PcpStepsUpdateFixedNavButtonsBinding navButtons;

  @NonNull
  public final ProgressSpinnerBinding spinnerLayout;

  /**
   * Parameters follow the field order, which here matches the lookup order in bind, with the two
   * nested bindings last.
   */
  private FragmentPcpMgAddressConfirmationStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier addressBarrier, @NonNull TextView labelAddressConfirmationAddress,
      @NonNull TextView labelAddressConfirmationAddressError,
      @NonNull TextView labelAddressConfirmationBody,
      @NonNull TextView labelAddressConfirmationStep,
      @NonNull TextView labelAddressConfirmationSubtitle,
      @NonNull TextView labelAddressConfirmationTitle,
      @NonNull PcpStepsUpdateFixedNavButtonsBinding navButtons,
      @NonNull ProgressSpinnerBinding spinnerLayout) {
    this.rootView = rootView;
    this.addressBarrier = addressBarrier;
    this.labelAddressConfirmationAddress = labelAddressConfirmationAddress;
    this.labelAddressConfirmationAddressError = labelAddressConfirmationAddressError;
    this.labelAddressConfirmationBody = labelAddressConfirmationBody;
    this.labelAddressConfirmationStep = labelAddressConfirmationStep;
    this.labelAddressConfirmationSubtitle = labelAddressConfirmationSubtitle;
    this.labelAddressConfirmationTitle = labelAddressConfirmationTitle;
    this.navButtons = navButtons;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent is never passed to the inflater; the root is added by hand afterwards, so with
   * a null parent only false is allowed.
   */
  @NonNull
  public static FragmentPcpMgAddressConfirmationStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pcp_mg_address_confirmation_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPcpMgAddressConfirmationStepBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this block report which view was missing
    // without tracking it separately.
    missingId: {
      id = R.id.address_barrier;
      Barrier addressBarrier = ViewBindings.findChildViewById(rootView, id);
      if (addressBarrier == null) {
        break missingId;
      }

      id = R.id.label_address_confirmation_address;
      TextView labelAddressConfirmationAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelAddressConfirmationAddress == null) {
        break missingId;
      }

      id = R.id.label_address_confirmation_address_error;
      TextView labelAddressConfirmationAddressError = ViewBindings.findChildViewById(rootView, id);
      if (labelAddressConfirmationAddressError == null) {
        break missingId;
      }

      id = R.id.label_address_confirmation_body;
      TextView labelAddressConfirmationBody = ViewBindings.findChildViewById(rootView, id);
      if (labelAddressConfirmationBody == null) {
        break missingId;
      }

      id = R.id.label_address_confirmation_step;
      TextView labelAddressConfirmationStep = ViewBindings.findChildViewById(rootView, id);
      if (labelAddressConfirmationStep == null) {
        break missingId;
      }

      id = R.id.label_address_confirmation_subtitle;
      TextView labelAddressConfirmationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelAddressConfirmationSubtitle == null) {
        break missingId;
      }

      id = R.id.label_address_confirmation_title;
      TextView labelAddressConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelAddressConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.pcp_nav_buttons;
      View navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }
      // A missing child of the nav-buttons view throws from that class's bind here, so the spinner
      // lookup after it never runs.
      PcpStepsUpdateFixedNavButtonsBinding binding_navButtons = PcpStepsUpdateFixedNavButtonsBinding.bind(navButtons);

      id = R.id.progress_spinner;
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_spinnerLayout = ProgressSpinnerBinding.bind(spinnerLayout);

      // Cast to ConstraintLayout only after all nine lookups pass, so a wrong root type surfaces
      // as ClassCastException.
      return new FragmentPcpMgAddressConfirmationStepBinding((ConstraintLayout) rootView,
          addressBarrier, labelAddressConfirmationAddress, labelAddressConfirmationAddressError,
          labelAddressConfirmationBody, labelAddressConfirmationStep,
          labelAddressConfirmationSubtitle, labelAddressConfirmationTitle, binding_navButtons,
          binding_spinnerLayout);
    }
    // Worked case: if label_address_confirmation_step is absent, the barrier and the first three
    // labels are found, id holds R.id.label_address_confirmation_step, and the message names that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
