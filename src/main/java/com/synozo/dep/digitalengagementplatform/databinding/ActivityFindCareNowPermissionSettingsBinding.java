/*
 * Holds typed references to the activity_find_care_now_permission_settings layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up eight required children by
 * id in a fixed order. On the first absent child it throws a NullPointerException naming it. The
 * error view and the progress spinner are wrapped in their own binding classes, and the other six
 * are exposed as typed views, including the custom BottomNavView.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.common.BottomNavView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFindCareNowPermissionSettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView askForPermissionsImage;

  public final ConstraintLayout askForPermissionsLayout;

  public final ErrorViewBinding errorView;

  public final BottomNavView bottomNav;

  public final TextView settingsDescription;

  public final Button goToSettingsButton;

  public final ProgressSpinnerBinding progressSpinner;

  /**
   * Filled from the view with id textView7; the field name and the id differ, so a search for one
   * will not find the other.
   */
  public final TextView footerText;

  private ActivityFindCareNowPermissionSettingsBinding(ConstraintLayout rootView,
      ImageView askForPermissionsImage, ConstraintLayout askForPermissionsLayout,
      ErrorViewBinding errorView, BottomNavView bottomNav, TextView settingsDescription,
      Button goToSettingsButton, ProgressSpinnerBinding progressSpinner, TextView footerText) {
    this.rootView = rootView;
    this.askForPermissionsImage = askForPermissionsImage;
    this.askForPermissionsLayout = askForPermissionsLayout;
    this.errorView = errorView;
    this.bottomNav = bottomNav;
    this.settingsDescription = settingsDescription;
    this.goToSettingsButton = goToSettingsButton;
    this.progressSpinner = progressSpinner;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Because id is reassigned before each lookup, the exception names the view that actually
   * failed. For example, if error_view is missing, the image and the permissions layout have
   * already been found, ErrorViewBinding is never created, and the message names error_view.
   */
  public static ActivityFindCareNowPermissionSettingsBinding bind(View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ask_for_permissions;
      ImageView askForPermissionsImage = ViewBindings.findChildViewById(rootView, id);
      if (askForPermissionsImage == null) {
        break missingId;
      }

      id = R.id.ask_for_permissions_layout;
      ConstraintLayout askForPermissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (askForPermissionsLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Created only after the null check, so ErrorViewBinding.bind never receives null from this
      // path.
      ErrorViewBinding errorViewBinding = ErrorViewBinding.bind(errorView);

      id = R.id.find_care_now_permission_settings_bottomNavView;
      BottomNavView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.find_care_now_settings_description;
      TextView settingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsDescription == null) {
        break missingId;
      }

      id = R.id.go_to_settings_button;
      Button goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding progressSpinnerBinding = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if bind was given any other
      // view type, even though all eight children were found.
      return new ActivityFindCareNowPermissionSettingsBinding((ConstraintLayout) rootView,
          askForPermissionsImage, askForPermissionsLayout, errorViewBinding, bottomNav,
          settingsDescription, goToSettingsButton, progressSpinnerBinding, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  public static ActivityFindCareNowPermissionSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, so parent only supplies its layout params; addView then
   * attaches it when asked, which needs a non-null parent.
   */
  public static ActivityFindCareNowPermissionSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_care_now_permission_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
