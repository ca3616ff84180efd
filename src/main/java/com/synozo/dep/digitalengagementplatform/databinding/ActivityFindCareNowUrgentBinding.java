/*
 * Holds typed references to the activity_find_care_now_urgent layout, whose root is a
 * LinearLayout. bind resolves four required children by id and throws a NullPointerException
 * naming the first absent one. Three of them are wrapped in nested bindings, and only the recycler
 * view is exposed directly. Both inflate overloads end in bind.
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

public final class ActivityFindCareNowUrgentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Bound from the child with id find_care_error_view, so the field name does not match the id it
   * comes from.
   */
  public final FindCareNowUrgentCareErrorLayoutBinding urgentCareError;

  public final LocationErrorFindCareNowBinding locationError;

  public final ProgressSpinnerBinding progressSpinner;

  public final RecyclerView urgentCareRecycler;

  private ActivityFindCareNowUrgentBinding(LinearLayout rootView,
      FindCareNowUrgentCareErrorLayoutBinding urgentCareError,
      LocationErrorFindCareNowBinding locationError, ProgressSpinnerBinding progressSpinner,
      RecyclerView urgentCareRecycler) {
    this.rootView = rootView;
    this.urgentCareError = urgentCareError;
    this.locationError = locationError;
    this.progressSpinner = progressSpinner;
    this.urgentCareRecycler = urgentCareRecycler;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is error layout, location error, spinner, recycler. For example, with both
   * the spinner and the recycler absent, the message names progress_spinner, since the walk stops
   * there.
   */
  public static ActivityFindCareNowUrgentBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.find_care_error_view;
      View findCareErrorView = ViewBindings.findChildViewById(rootView, id);
      if (findCareErrorView == null) {
        break missingId;
      }
      FindCareNowUrgentCareErrorLayoutBinding urgentCareError = FindCareNowUrgentCareErrorLayoutBinding.bind(findCareErrorView);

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

      id = R.id.urgent_care_recycler_view;
      RecyclerView urgentCareRecycler = ViewBindings.findChildViewById(rootView, id);
      if (urgentCareRecycler == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for a root that is not a LinearLayout, after
      // all four lookups have passed.
      return new ActivityFindCareNowUrgentBinding((LinearLayout) rootView, urgentCareError,
          locationError, progressSpinnerBinding, urgentCareRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root in a
   * hierarchy itself.
   */
  public static ActivityFindCareNowUrgentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with addView after
   * inflating unattached.
   */
  public static ActivityFindCareNowUrgentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_care_now_urgent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
