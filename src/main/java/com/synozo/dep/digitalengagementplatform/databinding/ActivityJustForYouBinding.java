/*
 * Inflates or binds the just-for-you activity layout and holds typed references to its root
 * ConstraintLayout, its fragment container and its bottom navigation view. Both inflate overloads
 * end in bind. bind looks up each required child by ID and either builds the binding or throws a
 * NullPointerException naming the first ID it failed to find.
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

public final class ActivityJustForYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavView yskNavView;

  private ActivityJustForYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull BottomNavView yskNavView) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.yskNavView = yskNavView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJustForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root detached, so the caller
    // must add it to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJustForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params from it. Attaching
    // happens separately below, and with attachToParent true the parent must not be null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_just_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJustForYouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.ysk_nav_view;
      BottomNavView yskNavView = ViewBindings.findChildViewById(rootView, id);
      if (yskNavView == null) {
        break missingId;
      }

      return new ActivityJustForYouBinding((ConstraintLayout) rootView, navHostFragment,
          yskNavView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
