/*
 * Binds the layout for picking an OTP method: a ConstraintLayout root with header, message and
 * body text, a divider, an OTPMethodRadioGroup, two OTPMethodView entries, a send-code button and
 * an included progress spinner. inflate builds the layout and calls bind. bind finds nine views by
 * id and fails fast with a NullPointerException naming the first absent one, so the constructor
 * only ever receives non-null views.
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

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.OTPMethodRadioGroup;
import com.synozo.dep.digitalengagementplatform.login.otp.ui.OTPMethodView;

public final class FragmentSelectOtpMethodBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button sendCodeButton;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  public final View divider;

  public final OTPMethodView emailMethod;

  public final OTPMethodView smsMethod;

  public final ProgressSpinnerBinding progressSpinner;

  public final OTPMethodRadioGroup methodGroup;

  public final TextView header;

  public final TextView message;

  public final TextView whereSendCodeBody;

  /**
   * emailMethod and smsMethod share a type, as do header, message and whereSendCodeBody, so their
   * order here must match the call in bind exactly.
   */
  private FragmentSelectOtpMethodBinding(ConstraintLayout rootView,
      Button sendCodeButton, View divider, OTPMethodView emailMethod,
      OTPMethodView smsMethod, ProgressSpinnerBinding progressSpinner,
      OTPMethodRadioGroup methodGroup, TextView header,
      TextView message, TextView whereSendCodeBody) {
    this.rootView = rootView;
    this.sendCodeButton = sendCodeButton;
    this.divider = divider;
    this.emailMethod = emailMethod;
    this.smsMethod = smsMethod;
    this.progressSpinner = progressSpinner;
    this.methodGroup = methodGroup;
    this.header = header;
    this.message = message;
    this.whereSendCodeBody = whereSendCodeBody;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSelectOtpMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root that bind needs. Attaching is done
    // separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_otp_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelectOtpMethodBinding bind(View rootView) {
    int id;
    // Example: if otp_method_sms is missing, id stays at R.id.otp_method_sms. The radio group and
    // text views are then never looked up, and the message names otp_method_sms.
    missingId: {
      id = R.id.btn_send_code;
      Button sendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.otp_method_email;
      OTPMethodView emailMethod = ViewBindings.findChildViewById(rootView, id);
      if (emailMethod == null) {
        break missingId;
      }

      id = R.id.otp_method_sms;
      OTPMethodView smsMethod = ViewBindings.findChildViewById(rootView, id);
      if (smsMethod == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested binding always starts from a found view.
      ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.rg_otp_method;
      OTPMethodRadioGroup methodGroup = ViewBindings.findChildViewById(rootView, id);
      if (methodGroup == null) {
        break missingId;
      }

      id = R.id.tv_select_otp_header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_select_otp_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.where_send_code_body;
      TextView whereSendCodeBody = ViewBindings.findChildViewById(rootView, id);
      if (whereSendCodeBody == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSelectOtpMethodBinding((ConstraintLayout) rootView, sendCodeButton, divider,
          emailMethod, smsMethod, binding_progressSpinner, methodGroup, header,
          message, whereSendCodeBody);
    }
    // getResourceName supplies the readable name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
