/*
 * Binds the link-plan confirmation screen, whose root is a LinearLayout holding two buttons, a
 * scroll view and three text views. Callers either inflate the layout, optionally attaching it to
 * a parent, or pass an existing view to bind. Both paths return only when all six children are
 * present, and otherwise throw a NullPointerException naming the first missing resource.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ActivityLinkPlanConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkEmailButton;

  @NonNull
  public final TextView checkYourEmailTitle;

  @NonNull
  public final Button continueToLoginButton;

  /**
   * This field is typed as ScrollView, so the view with ID mainView must be a ScrollView or a
   * subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView verifyEmailText;

  private ActivityLinkPlanConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkEmailButton, @NonNull TextView checkYourEmailTitle,
      @NonNull Button continueToLoginButton, @NonNull ScrollView mainView,
      @NonNull TextView resendText, @NonNull TextView verifyEmailText) {
    this.rootView = rootView;
    this.checkEmailButton = checkEmailButton;
    this.checkYourEmailTitle = checkYourEmailTitle;
    this.continueToLoginButton = continueToLoginButton;
    this.mainView = mainView;
    this.resendText = resendText;
    this.verifyEmailText = verifyEmailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkPlanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkPlanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards attaches the layout just
    // as the inflater would. Unlike inflater attachment, bind still receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_link_plan_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkPlanConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order check_email_button, check_your_email_title, continue_to_login,
    // mainView, resend_text, verify_email_text. id is reassigned before each one, so a break
    // leaves it on the view that was not found.
    missingId: {
      id = R.id.check_email_button;
      Button checkEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailButton == null) {
        break missingId;
      }

      id = R.id.check_your_email_title;
      TextView checkYourEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkYourEmailTitle == null) {
        break missingId;
      }

      id = R.id.continue_to_login;
      Button continueToLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (continueToLoginButton == null) {
        break missingId;
      }

      id = R.id.mainView;
      ScrollView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.resend_text;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.verify_email_text;
      TextView verifyEmailText = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException, after all
      // six lookups have already succeeded.
      return new ActivityLinkPlanConfirmationBinding((LinearLayout) rootView, checkEmailButton,
          checkYourEmailTitle, continueToLoginButton, mainView, resendText, verifyEmailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
