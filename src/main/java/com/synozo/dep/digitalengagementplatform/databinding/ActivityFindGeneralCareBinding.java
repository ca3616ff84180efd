/*
 * Binds the general-care layout, a LinearLayout root holding a RecyclerView plus nested error and
 * progress-spinner bindings. inflate inflates the layout detached and hands its root to bind. bind
 * looks up the error view, then the spinner, then the recycler view, and wraps the first two in
 * their own binding classes. It throws NullPointerException naming the first id not found.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ActivityFindGeneralCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id general_care_error_view, so that layout's inner views are reached
   * through this object.
   */
  @NonNull
  public final FindCareNowGeneralCareErrorLayoutBinding generalCareErrorBinding;

  @NonNull
  public final ProgressSpinnerBinding generalCareProgressSpinnerBinding;

  @NonNull
  public final RecyclerView generalCareRecyclerView;

  private ActivityFindGeneralCareBinding(@NonNull LinearLayout rootView,
      @NonNull FindCareNowGeneralCareErrorLayoutBinding generalCareErrorBinding,
      @NonNull ProgressSpinnerBinding generalCareProgressSpinnerBinding,
      @NonNull RecyclerView generalCareRecyclerView) {
    this.rootView = rootView;
    this.generalCareErrorBinding = generalCareErrorBinding;
    this.generalCareProgressSpinnerBinding = generalCareProgressSpinnerBinding;
    this.generalCareRecyclerView = generalCareRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindGeneralCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindGeneralCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the return value. Attaching happens separately below, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_find_general_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindGeneralCareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.general_care_error_view;
      View generalCareErrorView = ViewBindings.findChildViewById(rootView, id);
      if (generalCareErrorView == null) {
        break missingId;
      }
      FindCareNowGeneralCareErrorLayoutBinding generalCareErrorBinding = FindCareNowGeneralCareErrorLayoutBinding.bind(generalCareErrorView);

      id = R.id.general_care_progress_spinner;
      View generalCareProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (generalCareProgressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding generalCareProgressSpinnerBinding = ProgressSpinnerBinding.bind(generalCareProgressSpinner);

      id = R.id.general_care_recycler_view;
      // The RecyclerView is typed directly, without a nested binding. A view of another type under
      // this id fails with ClassCastException on assignment.
      RecyclerView generalCareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (generalCareRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityFindGeneralCareBinding((LinearLayout) rootView, generalCareErrorBinding,
          generalCareProgressSpinnerBinding, generalCareRecyclerView);
    }
    // Example: with the spinner missing but the error view present, id is
    // R.id.general_care_progress_spinner here, and the error binding already built is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
