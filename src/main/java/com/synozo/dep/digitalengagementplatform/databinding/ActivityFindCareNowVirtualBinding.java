/*
 * Wraps the inflated virtual-care layout, a LinearLayout root, in typed references to three card
 * containers, three text views, and nested error and progress-spinner bindings. Callers either
 * call inflate, which inflates the layout and hands its root to bind, or call bind on a view that
 * is already inflated. bind resolves eight child ids one after another and builds the object only
 * when every lookup succeeds. Otherwise it throws, naming the first id it could not find. All
 * fields are final and set once in the private constructor, so an instance always refers to the
 * same views.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ActivityFindCareNowVirtualBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drOnDemandCardView;

  @NonNull
  public final TextView findCareNowDrOnDemandLink;

  @NonNull
  public final TextView findCareNowMdliveLink;

  @NonNull
  public final TextView findCareNowNurselinePhoneNumber;

  @NonNull
  public final LinearLayout mdliveCardView;

  @NonNull
  public final LinearLayout nurseLineCard;

  /**
   * Holds a binding built from the view under virtual_care_error_view rather than the raw view, so
   * callers reach the error layout's children through this object.
   */
  @NonNull
  public final FindCareNowVirtualErrorLayoutBinding virtualCareErrorBinding;

  @NonNull
  public final ProgressSpinnerBinding virtualCareProgressSpinnerBinding;

  private ActivityFindCareNowVirtualBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drOnDemandCardView, @NonNull TextView findCareNowDrOnDemandLink,
      @NonNull TextView findCareNowMdliveLink, @NonNull TextView findCareNowNurselinePhoneNumber,
      @NonNull LinearLayout mdliveCardView, @NonNull LinearLayout nurseLineCard,
      @NonNull FindCareNowVirtualErrorLayoutBinding virtualCareErrorBinding,
      @NonNull ProgressSpinnerBinding virtualCareProgressSpinnerBinding) {
    this.rootView = rootView;
    this.drOnDemandCardView = drOnDemandCardView;
    this.findCareNowDrOnDemandLink = findCareNowDrOnDemandLink;
    this.findCareNowMdliveLink = findCareNowMdliveLink;
    this.findCareNowNurselinePhoneNumber = findCareNowNurselinePhoneNumber;
    this.mdliveCardView = mdliveCardView;
    this.nurseLineCard = nurseLineCard;
    this.virtualCareErrorBinding = virtualCareErrorBinding;
    this.virtualCareProgressSpinnerBinding = virtualCareProgressSpinnerBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindCareNowVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindCareNowVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent instead
    // of the inflated root when it attaches, and bind needs the root. The parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_find_care_now_virtual, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindCareNowVirtualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dr_on_demand_card_view;
      // findChildViewById searches the views under rootView. A null result means no view with this
      // id exists there.
      LinearLayout drOnDemandCardView = ViewBindings.findChildViewById(rootView, id);
      if (drOnDemandCardView == null) {
        break missingId;
      }

      id = R.id.find_care_now_dr_on_demand_link;
      TextView findCareNowDrOnDemandLink = ViewBindings.findChildViewById(rootView, id);
      if (findCareNowDrOnDemandLink == null) {
        break missingId;
      }

      id = R.id.find_care_now_mdlive_link;
      TextView findCareNowMdliveLink = ViewBindings.findChildViewById(rootView, id);
      if (findCareNowMdliveLink == null) {
        break missingId;
      }

      id = R.id.find_care_now_nurseline_phone_number;
      TextView findCareNowNurselinePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (findCareNowNurselinePhoneNumber == null) {
        break missingId;
      }

      id = R.id.mdlive_card_view;
      LinearLayout mdliveCardView = ViewBindings.findChildViewById(rootView, id);
      if (mdliveCardView == null) {
        break missingId;
      }

      id = R.id.nurse_line_card;
      LinearLayout nurseLineCard = ViewBindings.findChildViewById(rootView, id);
      if (nurseLineCard == null) {
        break missingId;
      }

      id = R.id.virtual_care_error_view;
      View virtualCareErrorView = ViewBindings.findChildViewById(rootView, id);
      if (virtualCareErrorView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the later lookups.
      // If a later view is missing, this binding is discarded.
      FindCareNowVirtualErrorLayoutBinding virtualCareErrorBinding = FindCareNowVirtualErrorLayoutBinding.bind(virtualCareErrorView);

      id = R.id.virtual_care_progress_spinner;
      View virtualCareProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (virtualCareProgressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding virtualCareProgressSpinnerBinding = ProgressSpinnerBinding.bind(virtualCareProgressSpinner);

      // The cast throws ClassCastException if rootView is not a LinearLayout. It runs only after
      // all eight lookups succeed.
      return new ActivityFindCareNowVirtualBinding((LinearLayout) rootView, drOnDemandCardView,
          findCareNowDrOnDemandLink, findCareNowMdliveLink, findCareNowNurselinePhoneNumber,
          mdliveCardView, nurseLineCard, virtualCareErrorBinding, virtualCareProgressSpinnerBinding);
    }
    // Reached only through a break, with id holding the lookup that failed. Example: if
    // mdlive_card_view is absent, the first four lookups pass and id is R.id.mdlive_card_view. The
    // message then ends with that id's full resource name in the package:id/name form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
