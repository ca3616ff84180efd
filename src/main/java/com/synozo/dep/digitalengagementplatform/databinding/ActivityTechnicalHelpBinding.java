/*
 * Binds the activity_technical_help layout to typed fields for its phone number, call-now text,
 * description, guideline and title. inflate builds the tree from the layout resource and then
 * calls bind. bind finds each child by id in a fixed order and returns the binding only when all
 * five are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ActivityTechnicalHelpBinding implements ViewBinding {

  /**
   * The root view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The text displaying the technical help phone number.
   */
  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView callNow;

  @NonNull
  public final TextView description;

  /**
   * A ConstraintLayout Guideline is an invisible reference line used only to position other views,
   * so it carries no content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView title;

  private ActivityTechnicalHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView phoneNumber, @NonNull TextView callNow,
      @NonNull TextView description, @NonNull Guideline guideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
    this.callNow = callNow;
    this.description = description;
    this.guideline = guideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechnicalHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechnicalHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still supplies the
    // root's layout parameters. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_technical_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechnicalHelpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported when several are absent: phone number
    // first, title last.
    missingId: {
      id = R.id.activity_technical_help_phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.technical_help_call_now;
      TextView callNow = ViewBindings.findChildViewById(rootView, id);
      if (callNow == null) {
        break missingId;
      }

      id = R.id.technical_help_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.technical_help_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.technical_help_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // fails here with a ClassCastException after all lookups succeed.
      return new ActivityTechnicalHelpBinding((ConstraintLayout) rootView, phoneNumber,
          callNow, description, guideline, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
