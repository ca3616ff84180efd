/*
 * Binds the my-health-history activity layout, exposing its root ConstraintLayout, a bottom
 * navigation view and a fragment container. Both inflate overloads funnel into bind. bind checks
 * the navigation view before the fragment container and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.common.BottomNavView;

public final class ActivityMyHealthHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.mhh_nav_view; bind fails if that view is absent, so this field is never null
   * in a constructed binding.
   */
  @NonNull
  public final BottomNavView mhhNavView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMyHealthHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavView mhhNavView, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.mhhNavView = mhhNavView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHealthHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHealthHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches this with a null parent and false, so the root comes back
    // detached. A true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_my_health_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHealthHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mhh_nav_view;
      BottomNavView mhhNavView = ViewBindings.findChildViewById(rootView, id);
      if (mhhNavView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityMyHealthHistoryBinding((ConstraintLayout) rootView, mhhNavView,
          navHostFragment);
    }
    // Only reached by a break. For example, a layout lacking both children reports mhh_nav_view,
    // because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
