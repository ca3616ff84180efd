/*
 * Exposes the views of a contact-edit form: a contact field and a confirmation-password field,
 * each with its TextInputLayout and header text, a password container with its label, and a save
 * button. bind locates nine children by id under the root, reuses the root itself as contentRoot,
 * and passes them to the private constructor. inflate is the one-call path that inflates the
 * layout first. Any missing child ends binding with a NullPointerException that names it.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEditContactInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextView confirmPasswordHeader;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputEditText editContact;

  @NonNull
  public final TextView editContactHeader;

  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextInputLayout editContactLayout;

  @NonNull
  public final TextInputLayout passwordConfirmationLayout;

  /**
   * Typed as ConstraintLayout, so the view under password_input_layout must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout passwordInputLayout;

  @NonNull
  public final TextView passwordLabel;

  /**
   * Only bind calls this constructor, after confirming each view is non-null. It only copies the
   * arguments into final fields.
   */
  private FragmentEditContactInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText confirmPassword, @NonNull TextView confirmPasswordHeader,
      @NonNull Button saveButton, @NonNull TextInputEditText editContact,
      @NonNull TextView editContactHeader, @NonNull ConstraintLayout contentRoot,
      @NonNull TextInputLayout editContactLayout,
      @NonNull TextInputLayout passwordConfirmationLayout,
      @NonNull ConstraintLayout passwordInputLayout, @NonNull TextView passwordLabel) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordHeader = confirmPasswordHeader;
    this.saveButton = saveButton;
    this.editContact = editContact;
    this.editContactHeader = editContactHeader;
    this.contentRoot = contentRoot;
    this.editContactLayout = editContactLayout;
    this.passwordConfirmationLayout = passwordConfirmationLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLabel = passwordLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters during inflation without being attached. Attachment happens
   * through addView only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentEditContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditContactInformationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so breaking out of this block leaves id set to the first
    // view that was not found.
    missingId: {
      id = R.id.confirm_password;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_header;
      TextView confirmPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordHeader == null) {
        break missingId;
      }

      id = R.id.contact_info_save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.edit_contact;
      TextInputEditText editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.edit_contact_header;
      TextView editContactHeader = ViewBindings.findChildViewById(rootView, id);
      if (editContactHeader == null) {
        break missingId;
      }

      // No lookup is done for the root, since findChildViewById only searches its children. This
      // cast is also where a root that is not a ConstraintLayout fails.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.edit_contact_layout;
      TextInputLayout editContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (editContactLayout == null) {
        break missingId;
      }

      id = R.id.password_confirmation_layout;
      TextInputLayout passwordConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      ConstraintLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      // All nine lookups returned non-null views. Casting rootView again gives the same object
      // already held as contentRoot.
      return new FragmentEditContactInformationBinding((ConstraintLayout) rootView, confirmPassword,
          confirmPasswordHeader, saveButton, editContact, editContactHeader, contentRoot,
          editContactLayout, passwordConfirmationLayout, passwordInputLayout, passwordLabel);
    }
    // The numeric id is resolved to its resource name so the exception says which required view is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
