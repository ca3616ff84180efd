/*
 * Wraps an inflated fragment_employee_assistance view tree and keeps direct references to ten of
 * its descendants, so callers read views from fields instead of searching by ID. inflate builds
 * the tree and passes its root to bind. bind finds each required child in a fixed order and wraps
 * the progress spinner include in its own ProgressSpinnerBinding. Only after that does it call the
 * private constructor. A binding therefore exists only when every lookup succeeded, and the first
 * ID that cannot be found ends bind with a NullPointerException naming that ID.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.DepErrorView;

public final class FragmentEmployeeAssistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DepErrorView eapErrorView;

  /**
   * Holds the nested binding for the included spinner layout rather than the raw included view, so
   * the spinner's children are reached through this object.
   */
  @NonNull
  public final ProgressSpinnerBinding eapProgressSpinner;

  @NonNull
  public final Toolbar eapToolbar;

  @NonNull
  public final TextView headerBody;

  @NonNull
  public final TextView headerBulletPoint1;

  @NonNull
  public final TextView headerBulletPoint2;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View headerTitleDivider;

  @NonNull
  public final RecyclerView resourceRv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing.
   */
  private FragmentEmployeeAssistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull DepErrorView eapErrorView, @NonNull ProgressSpinnerBinding eapProgressSpinner,
      @NonNull Toolbar eapToolbar, @NonNull TextView headerBody, @NonNull TextView headerBulletPoint1,
      @NonNull TextView headerBulletPoint2, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerTitle, @NonNull View headerTitleDivider,
      @NonNull RecyclerView resourceRv) {
    this.rootView = rootView;
    this.eapErrorView = eapErrorView;
    this.eapProgressSpinner = eapProgressSpinner;
    this.eapToolbar = eapToolbar;
    this.headerBody = headerBody;
    this.headerBulletPoint1 = headerBulletPoint1;
    this.headerBulletPoint2 = headerBulletPoint2;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.headerTitleDivider = headerTitleDivider;
    this.resourceRv = resourceRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // while still returning the layout's own root, which is what bind needs; passing true would
    // return parent instead. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_employee_assistance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeAssistanceBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block; its ID is reported below.
    int id;
    missingId: {
      // Each step sets id before searching, so after an early break id still names the missing
      // view; for example, if only resource_rv is absent, the nine earlier lookups pass and id
      // holds R.id.resource_rv at the throw.
      id = R.id.eap_error_view;
      // findChildViewById is generic and its result is cast to the declared type on assignment, so
      // a view with this ID but of another class throws ClassCastException instead of being
      // reported as missing.
      DepErrorView eapErrorView = ViewBindings.findChildViewById(rootView, id);
      if (eapErrorView == null) {
        break missingId;
      }

      id = R.id.eap_progress_spinner;
      View eapProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (eapProgressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_eapProgressSpinner = ProgressSpinnerBinding.bind(eapProgressSpinner);

      id = R.id.eap_toolbar;
      Toolbar eapToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eapToolbar == null) {
        break missingId;
      }

      id = R.id.header_body;
      TextView headerBody = ViewBindings.findChildViewById(rootView, id);
      if (headerBody == null) {
        break missingId;
      }

      id = R.id.header_bullet_point1;
      TextView headerBulletPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (headerBulletPoint1 == null) {
        break missingId;
      }

      id = R.id.header_bullet_point2;
      TextView headerBulletPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (headerBulletPoint2 == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_title_divider;
      View headerTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleDivider == null) {
        break missingId;
      }

      id = R.id.resource_rv;
      RecyclerView resourceRv = ViewBindings.findChildViewById(rootView, id);
      if (resourceRv == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentEmployeeAssistanceBinding((ConstraintLayout) rootView, eapErrorView,
          binding_eapProgressSpinner, eapToolbar, headerBody, headerBulletPoint1,
          headerBulletPoint2, headerLayout, headerTitle, headerTitleDivider, resourceRv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/resource_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
