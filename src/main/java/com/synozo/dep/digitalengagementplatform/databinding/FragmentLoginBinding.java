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
 * Binds fragment_login, whose root is a DrawerLayout. drawerLayout and getRoot refer to the same
 * view.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout activityLoginView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Button demoModeDisableButton;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * drawerMenu, errorView and progressSpinner wrap included layouts and expose their children
   * through nested bindings.
   */
  @NonNull
  public final LoginCustomMenuLayoutBinding drawerMenu;

  /**
   * Here error_view is an included layout, while the language preferences binding uses the same ID
   * for a DepErrorView.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final Button loginBiometric;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginForgotDivider;

  @NonNull
  public final Button loginForgotPasswordButton;

  @NonNull
  public final Button loginForgotUsernameButton;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final ScrollView loginScrollView;

  @NonNull
  public final TextInputEditText loginUsername;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressSpinnerBinding progressSpinner;

  @NonNull
  public final Button registrationButton;

  @NonNull
  public final SwitchCompat saveUsernameToggle;

  @NonNull
  public final TextInputLayout tilLoginPassword;

  @NonNull
  public final TextInputLayout tilLoginUsername;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoginLabel;

  @NonNull
  public final TextView versionNumber;

  @NonNull
  public final TextureView videoView;

  private FragmentLoginBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout activityLoginView, @NonNull AppBarLayout appBarLayout,
      @NonNull Guideline centerGuideline, @NonNull Button demoModeDisableButton,
      @NonNull DrawerLayout drawerLayout, @NonNull LoginCustomMenuLayoutBinding drawerMenu,
      @NonNull ErrorViewBinding errorView, @NonNull TextView legalText,
      @NonNull Button loginBiometric, @NonNull Button loginButton,
      @NonNull TextView loginForgotDivider, @NonNull Button loginForgotPasswordButton,
      @NonNull Button loginForgotUsernameButton, @NonNull TextInputEditText loginPassword,
      @NonNull ScrollView loginScrollView, @NonNull TextInputEditText loginUsername,
      @NonNull NavigationView navView, @NonNull ProgressSpinnerBinding progressSpinner,
      @NonNull Button registrationButton, @NonNull SwitchCompat saveUsernameToggle,
      @NonNull TextInputLayout tilLoginPassword, @NonNull TextInputLayout tilLoginUsername,
      @NonNull Toolbar toolbar, @NonNull TextView tvLoginLabel, @NonNull TextView versionNumber,
      @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.activityLoginView = activityLoginView;
    this.appBarLayout = appBarLayout;
    this.centerGuideline = centerGuideline;
    this.demoModeDisableButton = demoModeDisableButton;
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.errorView = errorView;
    this.legalText = legalText;
    this.loginBiometric = loginBiometric;
    this.loginButton = loginButton;
    this.loginForgotDivider = loginForgotDivider;
    this.loginForgotPasswordButton = loginForgotPasswordButton;
    this.loginForgotUsernameButton = loginForgotUsernameButton;
    this.loginPassword = loginPassword;
    this.loginScrollView = loginScrollView;
    this.loginUsername = loginUsername;
    this.navView = navView;
    this.progressSpinner = progressSpinner;
    this.registrationButton = registrationButton;
    this.saveUsernameToggle = saveUsernameToggle;
    this.tilLoginPassword = tilLoginPassword;
    this.tilLoginUsername = tilLoginUsername;
    this.toolbar = toolbar;
    this.tvLoginLabel = tvLoginLabel;
    this.versionNumber = versionNumber;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * a container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The addView below does it only when asked, and
    // needs a non-null parent then.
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
    // IDs are checked in this order, and the first missing one is reported. If the root is not a
    // ViewGroup, findChildViewById finds nothing, so activity_login_view is reported.
    missingId: {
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

      id = R.id.demo_mode_disable_button;
      Button demoModeDisableButton = ViewBindings.findChildViewById(rootView, id);
      if (demoModeDisableButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken directly
      // instead of looked up. This cast runs before the remaining lookups, so a non-DrawerLayout
      // root throws ClassCastException even if later views are also absent.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_menu;
      View drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }
      // Binding the included menu can throw for its own missing children before the outer lookups
      // finish.
      LoginCustomMenuLayoutBinding binding_drawerMenu = LoginCustomMenuLayoutBinding.bind(drawerMenu);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Same nested-binding rule as drawerMenu: failures inside the include surface from
      // ErrorViewBinding.bind.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.legal_text;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.login_biometric;
      Button loginBiometric = ViewBindings.findChildViewById(rootView, id);
      if (loginBiometric == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_forgot_divider;
      TextView loginForgotDivider = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotDivider == null) {
        break missingId;
      }

      id = R.id.login_forgot_password_button;
      Button loginForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_forgot_username_button;
      Button loginForgotUsernameButton = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotUsernameButton == null) {
        break missingId;
      }

      id = R.id.login_password;
      // The edit text is looked up by its own ID, separately from its TextInputLayout wrapper
      // til_login_password, so both must exist.
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_scroll_view;
      ScrollView loginScrollView = ViewBindings.findChildViewById(rootView, id);
      if (loginScrollView == null) {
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

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.registration_button;
      Button registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.save_username_toggle;
      SwitchCompat saveUsernameToggle = ViewBindings.findChildViewById(rootView, id);
      if (saveUsernameToggle == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_login_label;
      TextView tvLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLabel == null) {
        break missingId;
      }

      id = R.id.version_number;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      id = R.id.video_view;
      // video_view must be a TextureView in the layout, or this assignment throws
      // ClassCastException.
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It is the same object as drawerLayout.
      return new FragmentLoginBinding((DrawerLayout) rootView, activityLoginView, appBarLayout,
          centerGuideline, demoModeDisableButton, drawerLayout, binding_drawerMenu,
          binding_errorView, legalText, loginBiometric, loginButton, loginForgotDivider,
          loginForgotPasswordButton, loginForgotUsernameButton, loginPassword, loginScrollView,
          loginUsername, navView, binding_progressSpinner, registrationButton, saveUsernameToggle,
          tilLoginPassword, tilLoginUsername, toolbar, tvLoginLabel, versionNumber, videoView);
    }
    // Reached only by a break, so id is the failing ID. getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
