/*
 * Binds fragment_login and holds twenty-six view references for a login screen inside a
 * DrawerLayout. These cover credential fields with their TextInputLayouts, several buttons, a
 * navigation view, a toolbar, a texture view and three included layouts wrapped as nested
 * bindings. Both inflate overloads lead into bind, which looks up each child in a fixed order and
 * takes demoModeInc from the root itself rather than by ID. bind builds the binding only after all
 * twenty-five ID lookups succeed. The first missing ID ends bind with a NullPointerException
 * naming it.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synozo.android.providerfinderil.R;

/**
 * Binds fragment_login, whose root is a DrawerLayout. demoModeInc and getRoot refer to the same
 * view.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it from the same cast root used for demoModeInc.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout activityLoginView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Button demoEnableButton;

  /**
   * Not looked up by ID: bind assigns the cast root here, so this field can never hold a separate
   * descendant.
   */
  @NonNull
  public final DrawerLayout demoModeInc;

  /**
   * loginCustomMenuLayoutInclude, errorView and loadingIndicator wrap included layouts and expose their children
   * through nested bindings.
   */
  @NonNull
  public final LoginCustomMenuLayoutBinding loginCustomMenuLayoutInclude;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final TextView loginCopyrightText;

  @NonNull
  public final Button biometricLoginButton;

  @NonNull
  public final Button mobileLoginButton;

  @NonNull
  public final TextView loginForgotDivider;

  @NonNull
  public final Button forgotPasswordLink;

  @NonNull
  public final Button forgotUsernameLink;

  /**
   * loginPassword and tilLoginPassword are looked up independently by their own IDs; bind does not
   * check that the edit text sits inside that layout, and the same holds for loginUsername and
   * tilLoginUsername.
   */
  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final ScrollView loginContainer;

  @NonNull
  public final TextInputEditText loginUsername;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressSpinnerBinding loadingIndicator;

  @NonNull
  public final Button registrationTermsLink;

  @NonNull
  public final SwitchCompat rememberUsernameCheckBox;

  @NonNull
  public final TextInputLayout tilLoginPassword;

  @NonNull
  public final TextInputLayout tilLoginUsername;

  @NonNull
  public final Toolbar loginMobileToolbar;

  @NonNull
  public final TextView tvLoginLabel;

  @NonNull
  public final TextView loginVersionNumber;

  /**
   * This is the last lookup in bind, so its absence is reported only when all twenty-four other
   * IDs were found.
   */
  @NonNull
  public final TextureView demoTextureView;

  /**
   * Twenty-seven parameters in field order. Several share a type (Button, TextView,
   * TextInputEditText, TextInputLayout), so a swapped pair in bind's call would compile unnoticed;
   * keep the call and this signature aligned.
   */
  private FragmentLoginBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout activityLoginView, @NonNull AppBarLayout appBarLayout,
      @NonNull Guideline centerGuideline, @NonNull Button demoEnableButton,
      @NonNull DrawerLayout demoModeInc, @NonNull LoginCustomMenuLayoutBinding loginCustomMenuLayoutInclude,
      @NonNull ErrorViewBinding errorView, @NonNull TextView loginCopyrightText,
      @NonNull Button biometricLoginButton, @NonNull Button mobileLoginButton,
      @NonNull TextView loginForgotDivider, @NonNull Button forgotPasswordLink,
      @NonNull Button forgotUsernameLink, @NonNull TextInputEditText loginPassword,
      @NonNull ScrollView loginContainer, @NonNull TextInputEditText loginUsername,
      @NonNull NavigationView navView, @NonNull ProgressSpinnerBinding loadingIndicator,
      @NonNull Button registrationTermsLink, @NonNull SwitchCompat rememberUsernameCheckBox,
      @NonNull TextInputLayout tilLoginPassword, @NonNull TextInputLayout tilLoginUsername,
      @NonNull Toolbar loginMobileToolbar, @NonNull TextView tvLoginLabel, @NonNull TextView loginVersionNumber,
      @NonNull TextureView demoTextureView) {
    this.rootView = rootView;
    this.activityLoginView = activityLoginView;
    this.appBarLayout = appBarLayout;
    this.centerGuideline = centerGuideline;
    this.demoEnableButton = demoEnableButton;
    this.demoModeInc = demoModeInc;
    this.loginCustomMenuLayoutInclude = loginCustomMenuLayoutInclude;
    this.errorView = errorView;
    this.loginCopyrightText = loginCopyrightText;
    this.biometricLoginButton = biometricLoginButton;
    this.mobileLoginButton = mobileLoginButton;
    this.loginForgotDivider = loginForgotDivider;
    this.forgotPasswordLink = forgotPasswordLink;
    this.forgotUsernameLink = forgotUsernameLink;
    this.loginPassword = loginPassword;
    this.loginContainer = loginContainer;
    this.loginUsername = loginUsername;
    this.navView = navView;
    this.loadingIndicator = loadingIndicator;
    this.registrationTermsLink = registrationTermsLink;
    this.rememberUsernameCheckBox = rememberUsernameCheckBox;
    this.tilLoginPassword = tilLoginPassword;
    this.tilLoginUsername = tilLoginUsername;
    this.loginMobileToolbar = loginMobileToolbar;
    this.tvLoginLabel = tvLoginLabel;
    this.loginVersionNumber = loginVersionNumber;
    this.demoTextureView = demoTextureView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and false. The result is never attached, and with
   * no parent the inflater creates no parent-derived layout params for the root.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the DrawerLayout root; with a
    // parent and true, the inflater would return parent, and the cast to DrawerLayout in bind
    // would fail. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block; its ID is reported below.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so the report after the block always
      // names the first ID that came back null.
      id = R.id.activity_login_view;
      FrameLayout activityLoginView = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginView == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.demo_enable_button;
      Button demoEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (demoEnableButton == null) {
        break missingId;
      }

      // This cast runs after only four lookups. A root that is not a DrawerLayout therefore throws
      // ClassCastException here, before any of the remaining twenty-one lookups and before the
      // missing-ID report could name one of them.
      DrawerLayout demoModeInc = (DrawerLayout) rootView;

      id = R.id.login_custom_menu_layout_include;
      View loginCustomMenuLayoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (loginCustomMenuLayoutInclude == null) {
        break missingId;
      }
      // From here the field holds the binding made by LoginCustomMenuLayoutBinding.bind, not the
      // raw include view; this method checks only that the include itself was found.
      LoginCustomMenuLayoutBinding binding_loginCustomMenuLayoutInclude = LoginCustomMenuLayoutBinding.bind(loginCustomMenuLayoutInclude);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Same nested-binding rule as loginCustomMenuLayoutInclude: failures inside the include surface from
      // ErrorViewBinding.bind.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.login_copyright_text;
      TextView loginCopyrightText = ViewBindings.findChildViewById(rootView, id);
      if (loginCopyrightText == null) {
        break missingId;
      }

      id = R.id.biometric_login_button;
      Button biometricLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricLoginButton == null) {
        break missingId;
      }

      id = R.id.mobile_login_button;
      Button mobileLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileLoginButton == null) {
        break missingId;
      }

      id = R.id.login_forgot_divider;
      TextView loginForgotDivider = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotDivider == null) {
        break missingId;
      }

      id = R.id.forgot_password_link;
      Button forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.forgot_username_link;
      Button forgotUsernameLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsernameLink == null) {
        break missingId;
      }

      id = R.id.login_password;
      // Typed as TextInputEditText on assignment; a plain EditText under this ID would throw
      // ClassCastException instead of being reported missing.
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_container;
      ScrollView loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_username;
      TextInputEditText loginUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // loadingIndicator is found by R.id.loading_indicator and then stored only as the nested
      // ProgressSpinnerBinding; the raw include view is not kept in a field.
      ProgressSpinnerBinding binding_loadingIndicator = ProgressSpinnerBinding.bind(loadingIndicator);

      id = R.id.registration_terms_link;
      Button registrationTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (registrationTermsLink == null) {
        break missingId;
      }

      id = R.id.remember_username_check_box;
      SwitchCompat rememberUsernameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberUsernameCheckBox == null) {
        break missingId;
      }

      // The layouts for both credential fields are required in their own right, so removing a
      // TextInputLayout from the XML makes bind fail even when its edit text is still present.
      id = R.id.til_login_password;
      TextInputLayout tilLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilLoginPassword == null) {
        break missingId;
      }

      id = R.id.til_login_username;
      TextInputLayout tilLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (tilLoginUsername == null) {
        break missingId;
      }

      id = R.id.login_mobile_toolbar;
      Toolbar loginMobileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginMobileToolbar == null) {
        break missingId;
      }

      id = R.id.tv_login_label;
      TextView tvLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLabel == null) {
        break missingId;
      }

      id = R.id.login_version_number;
      TextView loginVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginVersionNumber == null) {
        break missingId;
      }

      id = R.id.demo_texture_view;
      TextureView demoTextureView = ViewBindings.findChildViewById(rootView, id);
      if (demoTextureView == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same object as demoModeInc.
      return new FragmentLoginBinding((DrawerLayout) rootView, activityLoginView, appBarLayout,
          centerGuideline, demoEnableButton, demoModeInc, binding_loginCustomMenuLayoutInclude,
          binding_errorView, loginCopyrightText, biometricLoginButton, mobileLoginButton, loginForgotDivider,
          forgotPasswordLink, forgotUsernameLink, loginPassword, loginContainer,
          loginUsername, navView, binding_loadingIndicator, registrationTermsLink, rememberUsernameCheckBox,
          tilLoginPassword, tilLoginUsername, loginMobileToolbar, tvLoginLabel, loginVersionNumber, demoTextureView);
    }
    // getResourceName renders the failing ID as package:id/entry, so the message reads like
    // "Missing required view with ID: <package>:id/demo_texture_view" when only the final lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
