/*
 * Binds a FrameLayout root holding a RecyclerView and an included empty-state view wrapped in
 * EmptyViewBinding. inflate builds the tree from the fragment_pre_auth_summary layout and hands it
 * to bind. bind checks both IDs in order and throws a NullPointerException naming the first
 * missing one.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentPreAuthSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding for the included view; the view itself is reached through its getRoot().
   * Nothing here chooses whether it or the RecyclerView is visible.
   */
  @NonNull
  public final EmptyViewBinding preAuthSummaryEmptyView;

  @NonNull
  public final RecyclerView preAuthSummaryRecyclerView;

  private FragmentPreAuthSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyViewBinding preAuthSummaryEmptyView,
      @NonNull RecyclerView preAuthSummaryRecyclerView) {
    this.rootView = rootView;
    this.preAuthSummaryEmptyView = preAuthSummaryEmptyView;
    this.preAuthSummaryRecyclerView = preAuthSummaryRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException. The view is attached before bind runs, so a bind failure leaves it in
   * parent.
   */
  @NonNull
  public static FragmentPreAuthSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pre_auth_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if pre_auth_summary_empty_view is missing, id still holds that ID at the break and
   * the RecyclerView lookup never runs. If only the RecyclerView is missing, EmptyViewBinding.bind
   * has already run before the throw.
   */
  @NonNull
  public static FragmentPreAuthSummaryBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message below.
    int id;
    missingId: {
      id = R.id.pre_auth_summary_empty_view;
      View preAuthSummaryEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (preAuthSummaryEmptyView == null) {
        break missingId;
      }
      EmptyViewBinding binding_preAuthSummaryEmptyView = EmptyViewBinding.bind(preAuthSummaryEmptyView);

      id = R.id.pre_auth_summary_recycler_view;
      RecyclerView preAuthSummaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (preAuthSummaryRecyclerView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout, or it throws
      // ClassCastException.
      return new FragmentPreAuthSummaryBinding((FrameLayout) rootView,
          binding_preAuthSummaryEmptyView, preAuthSummaryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
