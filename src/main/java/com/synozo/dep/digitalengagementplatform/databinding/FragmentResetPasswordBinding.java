/*
 * Binds the reset-password layout: a ConstraintLayout root holding title and description text, a
 * new-password input with its TextInputLayout, a password requirements view, a submit button and
 * an included progress spinner. inflate creates the layout and hands its root to bind. bind finds
 * the seven views by id and builds the binding only when none is absent; otherwise it throws,
 * naming the first missing id.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.PasswordRequirementsView;

public final class FragmentResetPasswordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button submitButton;

  public final TextInputEditText etChangePasswordNewPassword;

  public final PasswordRequirementsView passwordRequirements;

  public final ProgressSpinnerBinding progressSpinner;

  public final TextInputLayout newPasswordLayout;

  public final TextView description;

  public final TextView tvResetPasswordTitle;

  /**
   * Positional parameters: description and tvResetPasswordTitle are both TextView, so swapping
   * them in the call would still compile but mislabel the fields.
   */
  private FragmentResetPasswordBinding(ConstraintLayout rootView,
      Button submitButton, TextInputEditText etChangePasswordNewPassword,
      PasswordRequirementsView passwordRequirements,
      ProgressSpinnerBinding progressSpinner,
      TextInputLayout newPasswordLayout,
      TextView description, TextView tvResetPasswordTitle) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.etChangePasswordNewPassword = etChangePasswordNewPassword;
    this.passwordRequirements = passwordRequirements;
    this.progressSpinner = progressSpinner;
    this.newPasswordLayout = newPasswordLayout;
    this.description = description;
    this.tvResetPasswordTitle = tvResetPasswordTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentResetPasswordBinding bind(View rootView) {
    int id;
    // Example: when password_requirements is absent, the break leaves id equal to
    // R.id.password_requirements, and progress_spinner and the later lookups do not run.
    missingId: {
      // Several field names differ from their ids: submitButton uses btn_reset_password_submit,
      // newPasswordLayout uses til_change_password_new_password_input_layout, and description uses
      // tv_reset_password_description.
      id = R.id.btn_reset_password_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_change_password_new_password;
      TextInputEditText etChangePasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etChangePasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.password_requirements;
      PasswordRequirementsView passwordRequirements = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequirements == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      // Wraps the included layout only after its root was found non-null.
      ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.til_change_password_new_password_input_layout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.tv_reset_password_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_reset_password_title;
      TextView tvResetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPasswordTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, submitButton,
          etChangePasswordNewPassword, passwordRequirements, binding_progressSpinner,
          newPasswordLayout, description,
          tvResetPasswordTitle);
    }
    // The thrown message carries the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
