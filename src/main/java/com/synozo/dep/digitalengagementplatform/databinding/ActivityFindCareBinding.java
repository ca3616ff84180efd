/*
 * Holds typed references to the views of the activity_find_care layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which resolves nine required children by
 * id in a fixed order. On the first absent child it throws a NullPointerException naming that
 * child. The spinner child is wrapped in a nested ProgressSpinnerBinding, while the custom
 * BottomNavView and DepErrorView are exposed directly as views.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.common.BottomNavView;
import com.synozo.dep.digitalengagementplatform.components.DepErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFindCareBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final NestedScrollView dataView;

  public final BottomNavView bottomNav;

  public final DepErrorView errorView;

  public final TextView headerDescription;

  public final TextView headerTitle;

  public final RecyclerView recyclerView;

  /**
   * Wraps the view found under id find_care_spinner instead of exposing it as a plain View.
   */
  public final ProgressSpinnerBinding spinner;

  /**
   * Held as a plain View, so a view of any type at id find_care_teal_divider satisfies bind.
   */
  public final View tealDivider;

  public final Guideline guideline;

  private ActivityFindCareBinding(ConstraintLayout rootView, NestedScrollView dataView,
      BottomNavView bottomNav, DepErrorView errorView, TextView headerDescription,
      TextView headerTitle, RecyclerView recyclerView, ProgressSpinnerBinding spinner,
      View tealDivider, Guideline guideline) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.bottomNav = bottomNav;
    this.errorView = errorView;
    this.headerDescription = headerDescription;
    this.headerTitle = headerTitle;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.tealDivider = tealDivider;
    this.guideline = guideline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id before searching, so when a check breaks out of the labelled block, the
   * id left behind is exactly the one that was missing. For example, if only
   * find_care_header_title is absent, the first four lookups succeed and id keeps the title's id
   * for the message.
   */
  public static ActivityFindCareBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.data_view;
      NestedScrollView dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.find_care_bottom_nav;
      BottomNavView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.find_care_error_view;
      DepErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.find_care_header_description;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.find_care_header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.find_care_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.find_care_spinner;
      View findCareSpinner = ViewBindings.findChildViewById(rootView, id);
      if (findCareSpinner == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested binding always receives a non-null view.
      ProgressSpinnerBinding spinner = ProgressSpinnerBinding.bind(findCareSpinner);

      id = R.id.find_care_teal_divider;
      View findCareTealDivider = ViewBindings.findChildViewById(rootView, id);
      if (findCareTealDivider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's ConstraintLayout root and throws
      // ClassCastException otherwise, but only after all nine lookups have passed.
      return new ActivityFindCareBinding((ConstraintLayout) rootView, dataView, bottomNav,
          errorView, headerDescription, headerTitle, recyclerView, spinner, findCareTealDivider,
          guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityFindCareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater still lets parent supply layout params to the root; attaching is
   * done here with addView instead, which needs a non-null parent when attachToParent is true.
   */
  public static ActivityFindCareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
