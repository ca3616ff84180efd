/*
 * Binds a FrameLayout-rooted layout holding a single BottomNavigationView to a typed field.
 * inflate creates the view from R.layout.view_bottom_nav and passes it to bind. bind fails with a
 * NullPointerException naming bottom_nav_bar if that child is absent.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.synozo.android.providerfinderil.R;

public final class ViewBottomNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavBar;

  private ViewBottomNavBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavBar) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Adding to it is left to the attachToParent check, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.view_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_nav_bar;
      BottomNavigationView bottomNavBar = ViewBindings.findChildViewById(rootView, R.id.bottom_nav_bar);
      if (bottomNavBar == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a FrameLayout throws ClassCastException here.
      return new ViewBottomNavBinding((FrameLayout) rootView, bottomNavBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
