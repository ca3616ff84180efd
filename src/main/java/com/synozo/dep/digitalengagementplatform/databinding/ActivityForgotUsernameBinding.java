/*
 * Binds the forgot-username screen: a RelativeLayout root holding an email input, a submit button,
 * two text views and a nested progress-spinner binding. bind looks up five child ids in order and
 * throws NullPointerException naming the first missing one. inflate inflates the layout detached
 * and delegates to bind. The container field is not looked up; it is the root view itself.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.synozo.android.providerfinderil.R;

public final class ActivityForgotUsernameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText forgotUsernameEmail;

  @NonNull
  public final Button forgotUsernameSubmitButton;

  @NonNull
  public final TextView forgotUsernameText;

  @NonNull
  public final TextView forgotUsernameTitle;

  /**
   * The same object as rootView, exposed publicly. bind sets both fields from one root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressSpinnerBinding spinnerBinding;

  private ActivityForgotUsernameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText forgotUsernameEmail, @NonNull Button forgotUsernameSubmitButton,
      @NonNull TextView forgotUsernameText, @NonNull TextView forgotUsernameTitle,
      @NonNull RelativeLayout container, @NonNull ProgressSpinnerBinding spinnerBinding) {
    this.rootView = rootView;
    this.forgotUsernameEmail = forgotUsernameEmail;
    this.forgotUsernameSubmitButton = forgotUsernameSubmitButton;
    this.forgotUsernameText = forgotUsernameText;
    this.forgotUsernameTitle = forgotUsernameTitle;
    this.container = container;
    this.spinnerBinding = spinnerBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than parent. When attaching, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotUsernameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.forgot_username_email;
      TextInputEditText forgotUsernameEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsernameEmail == null) {
        break missingId;
      }

      id = R.id.forgot_username_submit_button;
      Button forgotUsernameSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsernameSubmitButton == null) {
        break missingId;
      }

      id = R.id.forgot_username_text;
      TextView forgotUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsernameText == null) {
        break missingId;
      }

      id = R.id.forgot_username_title;
      TextView forgotUsernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsernameTitle == null) {
        break missingId;
      }

      // No lookup and no break here, because the root serves as the container. id still holds
      // forgot_username_title until the spinner lookup replaces it. A root that is not a
      // RelativeLayout throws ClassCastException at this point, before the spinner is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.spinner;
      View spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      // The view found under R.id.spinner is handed to ProgressSpinnerBinding.bind, and only the
      // resulting binding is kept.
      ProgressSpinnerBinding spinnerBinding = ProgressSpinnerBinding.bind(spinner);

      return new ActivityForgotUsernameBinding((RelativeLayout) rootView, forgotUsernameEmail,
          forgotUsernameSubmitButton, forgotUsernameText, forgotUsernameTitle, container,
          spinnerBinding);
    }
    // Example: if forgot_username_text is missing, the email and button lookups pass and id is
    // R.id.forgot_username_text. The title and spinner are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
