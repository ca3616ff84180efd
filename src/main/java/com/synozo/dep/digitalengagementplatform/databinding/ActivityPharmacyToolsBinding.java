/*
 * Binds the pharmacy-tools activity layout, holding its root ConstraintLayout, a fragment
 * container and a bottom navigation view. inflate builds the tree and calls bind. bind finds the
 * container, then the navigation view, and throws a NullPointerException with the resource name of
 * the first one it cannot find.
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

public final class ActivityPharmacyToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavView pharmacyNavView;

  private ActivityPharmacyToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull BottomNavView pharmacyNavView) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.pharmacyNavView = pharmacyNavView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPharmacyToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPharmacyToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind gets the layout root. addView then
    // attaches it only on request, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_pharmacy_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPharmacyToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // nav_host_fragment is checked first, so a layout missing both views reports this ID.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.pharmacy_nav_view;
      BottomNavView pharmacyNavView = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyNavView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither public field can be null. A root that
      // is not a ConstraintLayout throws ClassCastException on the cast.
      return new ActivityPharmacyToolsBinding((ConstraintLayout) rootView, navHostFragment,
          pharmacyNavView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
