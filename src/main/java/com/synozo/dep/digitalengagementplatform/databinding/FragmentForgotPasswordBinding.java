/*
 * Binds the fragment_forgot_password layout. inflate builds the tree and hands its root to bind,
 * which looks up five views plus the progress spinner include and stores them in final fields.
 * Lookups run in a fixed order and stop at the first ID not found, which is reported in a
 * NullPointerException. The cast of the root to ConstraintLayout comes last.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFindAccount;

  @NonNull
  public final Button btnForgotUsername;

  @NonNull
  public final EditText etUsername;

  /**
   * Nested binding for the included spinner layout, built by ProgressSpinnerBinding.bind from the
   * view found under R.id.progress_spinner.
   */
  @NonNull
  public final ProgressSpinnerBinding progressSpinner;

  @NonNull
  public final TextView tvForgotPasswordSubtitle;

  @NonNull
  public final TextView tvForgotPasswordTitle;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFindAccount, @NonNull Button btnForgotUsername, @NonNull EditText etUsername,
      @NonNull ProgressSpinnerBinding progressSpinner, @NonNull TextView tvForgotPasswordSubtitle,
      @NonNull TextView tvForgotPasswordTitle) {
    this.rootView = rootView;
    this.btnFindAccount = btnFindAccount;
    this.btnForgotUsername = btnForgotUsername;
    this.etUsername = etUsername;
    this.progressSpinner = progressSpinner;
    this.tvForgotPasswordSubtitle = tvForgotPasswordSubtitle;
    this.tvForgotPasswordTitle = tvForgotPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root even when
    // parent is given, while still letting parent supply layout params. The manual addView then
    // attaches it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block; its ID is reported below.
    int id;
    missingId: {
      // Order matters for reporting: if both et_username and tv_forgot_password_title are absent,
      // id still holds R.id.et_username when the block is left, so only that name appears in the
      // message.
      id = R.id.btn_find_account;
      Button btnFindAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnFindAccount == null) {
        break missingId;
      }

      id = R.id.btn_forgot_username;
      Button btnForgotUsername = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotUsername == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.tv_forgot_password_subtitle;
      TextView tvForgotPasswordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password_title;
      TextView tvForgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordTitle == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnFindAccount,
          btnForgotUsername, etUsername, binding_progressSpinner, tvForgotPasswordSubtitle,
          tvForgotPasswordTitle);
    }
    // Reached only through a break, so id has always been assigned by the time this line runs;
    // getResourceName renders it as a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
