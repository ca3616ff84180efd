/*
 * Gives typed access to the account registration layout: a ConstraintLayout root holding a
 * toolbar, a header, a ScrollView, three text inputs each paired with a TextInputLayout, username
 * and password requirement views, a button and an included progress spinner layout. inflate builds
 * the layout and defers to bind. bind resolves thirteen ids in a fixed order and throws as soon as
 * one is not found, so a constructed binding never holds a null field.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.PasswordRequirementsView;
import com.synozo.dep.digitalengagementplatform.components.UsernameRequirementsView;

public final class FragmentRegisterAccountBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ScrollView mainView;

  public final PasswordRequirementsView passwordRequirements;

  public final Button registerButton;

  public final TextInputEditText registerEmail;

  public final TextInputLayout registerEmailTil;

  public final TextView registerHeader;

  public final TextInputEditText registerPassword;

  public final TextInputLayout registerPasswordTil;

  /**
   * Binding for the included spinner layout. It is found under the id register_progress_spinner,
   * so searching for an id matching this field's name finds nothing.
   */
  public final ProgressSpinnerBinding progressSpinner;

  public final TextInputEditText registerUsername;

  public final TextInputLayout registerUsernameTil;

  public final MaterialToolbar toolbar;

  public final UsernameRequirementsView usernameRequirements;

  /**
   * Parameter order must match the call in bind. There are three TextInputEditText and three
   * TextInputLayout parameters, and swapping two of the same type compiles silently.
   */
  private FragmentRegisterAccountBinding(ConstraintLayout rootView,
      ScrollView mainView, PasswordRequirementsView passwordRequirements,
      Button registerButton, TextInputEditText registerEmail,
      TextInputLayout registerEmailTil, TextView registerHeader,
      TextInputEditText registerPassword, TextInputLayout registerPasswordTil,
      ProgressSpinnerBinding progressSpinner,
      TextInputEditText registerUsername, TextInputLayout registerUsernameTil,
      MaterialToolbar toolbar,
      UsernameRequirementsView usernameRequirements) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.passwordRequirements = passwordRequirements;
    this.registerButton = registerButton;
    this.registerEmail = registerEmail;
    this.registerEmailTil = registerEmailTil;
    this.registerHeader = registerHeader;
    this.registerPassword = registerPassword;
    this.registerPasswordTil = registerPasswordTil;
    this.progressSpinner = progressSpinner;
    this.registerUsername = registerUsername;
    this.registerUsernameTil = registerUsernameTil;
    this.toolbar = toolbar;
    this.usernameRequirements = usernameRequirements;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRegisterAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind searches it. addView then
    // attaches it only when attachToParent is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRegisterAccountBinding bind(View rootView) {
    // Holds the last attempted id; the failure message after the labelled block reads it.
    int id;
    // Example: if register_email is found but register_email_til is not, the break happens with id
    // set to register_email_til, and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.mainView;
      ScrollView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.password_requirements;
      PasswordRequirementsView passwordRequirements = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequirements == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_email;
      TextInputEditText registerEmail = ViewBindings.findChildViewById(rootView, id);
      if (registerEmail == null) {
        break missingId;
      }

      id = R.id.register_email_til;
      TextInputLayout registerEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailTil == null) {
        break missingId;
      }

      id = R.id.register_header;
      TextView registerHeader = ViewBindings.findChildViewById(rootView, id);
      if (registerHeader == null) {
        break missingId;
      }

      id = R.id.register_password;
      TextInputEditText registerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_password_til;
      TextInputLayout registerPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordTil == null) {
        break missingId;
      }

      id = R.id.register_progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      // Reached only once the spinner root is known to be non-null, so ProgressSpinnerBinding.bind
      // never receives null.
      ProgressSpinnerBinding binding_registerProgressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.register_username;
      TextInputEditText registerUsername = ViewBindings.findChildViewById(rootView, id);
      if (registerUsername == null) {
        break missingId;
      }

      id = R.id.register_username_til;
      TextInputLayout registerUsernameTil = ViewBindings.findChildViewById(rootView, id);
      if (registerUsernameTil == null) {
        break missingId;
      }

      // The toolbar field is filled from registration_toolbar, an id outside the register_ naming
      // of its neighbours.
      id = R.id.registration_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username_requirements;
      UsernameRequirementsView usernameRequirements = ViewBindings.findChildViewById(rootView, id);
      if (usernameRequirements == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown after all
      // thirteen lookups succeeded.
      return new FragmentRegisterAccountBinding((ConstraintLayout) rootView, mainView,
          passwordRequirements, registerButton, registerEmail, registerEmailTil, registerHeader,
          registerPassword, registerPasswordTil, binding_registerProgressSpinner, registerUsername,
          registerUsernameTil, toolbar, usernameRequirements);
    }
    // Converts the failing id to its full resource name for the exception text, naming the first
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
