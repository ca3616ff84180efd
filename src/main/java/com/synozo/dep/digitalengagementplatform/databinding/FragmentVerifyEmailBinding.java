/*
 * Binds the email verification screen's two buttons and two text views under a LinearLayout root.
 * inflate reads fragment_verify_email and hands the root to bind. bind checks the four ids in
 * order and throws, naming the first one not found. Otherwise it calls the private constructor
 * with all four.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so a view under check_email_button that is not a Button fails its lookup in
   * bind with ClassCastException. The same holds for doneButton.
   */
  @NonNull
  public final Button checkEmailButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView verifyEmailBody;

  private FragmentVerifyEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkEmailButton, @NonNull Button doneButton, @NonNull TextView resendText,
      @NonNull TextView verifyEmailBody) {
    this.rootView = rootView;
    this.checkEmailButton = checkEmailButton;
    this.doneButton = doneButton;
    this.resendText = resendText;
    this.verifyEmailBody = verifyEmailBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.check_email_button;
      Button checkEmailButton = ViewBindings.findChildViewById(rootView, R.id.check_email_button);
      if (checkEmailButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, R.id.done_button);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.resend_text;
      TextView resendText = ViewBindings.findChildViewById(rootView, R.id.resend_text);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.verify_email_body;
      TextView verifyEmailBody = ViewBindings.findChildViewById(rootView, R.id.verify_email_body);
      if (verifyEmailBody == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new FragmentVerifyEmailBinding((LinearLayout) rootView, checkEmailButton, doneButton,
          resendText, verifyEmailBody);
    }
    // For example, if only verify_email_body is missing, three lookups succeed and the message
    // names verify_email_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // since it is then added to directly.
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
