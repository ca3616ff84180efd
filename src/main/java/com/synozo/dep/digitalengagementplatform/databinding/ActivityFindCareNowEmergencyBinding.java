/*
 * Holds typed references to the activity_find_care_now_emergency layout, whose root is a
 * LinearLayout. bind looks up five required children by id in this order: header, recycler, error
 * layout, location error, spinner. It throws a NullPointerException naming the first one it cannot
 * find. Three of the five are wrapped in nested bindings, so the error, location and spinner views
 * are reached through those objects.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFindCareNowEmergencyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout call911HeaderText;

  public final RecyclerView emergencyCareRecycler;

  public final FindCareNowEmergencyErrorLayoutBinding findCareNowError;

  public final LocationErrorFindCareNowBinding locationError;

  public final ProgressSpinnerBinding progressSpinner;

  private ActivityFindCareNowEmergencyBinding(LinearLayout rootView,
      LinearLayout call911HeaderText, RecyclerView emergencyCareRecycler,
      FindCareNowEmergencyErrorLayoutBinding findCareNowError,
      LocationErrorFindCareNowBinding locationError, ProgressSpinnerBinding progressSpinner) {
    this.rootView = rootView;
    this.call911HeaderText = call911HeaderText;
    this.emergencyCareRecycler = emergencyCareRecycler;
    this.findCareNowError = findCareNowError;
    this.locationError = locationError;
    this.progressSpinner = progressSpinner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Every id is checked before the binding object is built, and the first null sends control past
   * the return to the throw with id naming that view. For example, a missing location_error_view
   * stops the walk after the two plain views and the error layout have been found.
   */
  public static ActivityFindCareNowEmergencyBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.call_911_header_text;
      LinearLayout call911HeaderText = ViewBindings.findChildViewById(rootView, id);
      if (call911HeaderText == null) {
        break missingId;
      }

      id = R.id.emergency_care_recycler_view;
      RecyclerView emergencyCareRecycler = ViewBindings.findChildViewById(rootView, id);
      if (emergencyCareRecycler == null) {
        break missingId;
      }

      id = R.id.find_care_now_error;
      View findCareNowError = ViewBindings.findChildViewById(rootView, id);
      if (findCareNowError == null) {
        break missingId;
      }
      // Each nested binding is created as soon as its view is found, so when a later id fails, the
      // nested bindings made so far are dropped along with the throw.
      FindCareNowEmergencyErrorLayoutBinding findCareNowErrorBinding = FindCareNowEmergencyErrorLayoutBinding.bind(findCareNowError);

      id = R.id.location_error_view;
      View locationErrorView = ViewBindings.findChildViewById(rootView, id);
      if (locationErrorView == null) {
        break missingId;
      }
      LocationErrorFindCareNowBinding locationError = LocationErrorFindCareNowBinding.bind(locationErrorView);

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding progressSpinnerBinding = ProgressSpinnerBinding.bind(progressSpinner);

      // The root cast to LinearLayout throws ClassCastException if bind was handed another kind of
      // view, even after every lookup has succeeded.
      return new ActivityFindCareNowEmergencyBinding((LinearLayout) rootView, call911HeaderText,
          emergencyCareRecycler, findCareNowErrorBinding, locationError, progressSpinnerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityFindCareNowEmergencyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent's layout params still shape the root even though it is not attached here;
   * attachToParent true needs a non-null parent for addView.
   */
  public static ActivityFindCareNowEmergencyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_care_now_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
