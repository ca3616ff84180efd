/*
 * Binds the views of the OTP verification screen layout into one holder, so callers reach each
 * widget through a typed final field. A caller can call inflate, which creates the layout and then
 * delegates to bind, or it can pass an already inflated root to bind directly. bind looks up each
 * required child by id in a fixed order and wraps the progress spinner child in its own nested
 * binding. It builds the holder only when every lookup succeeds, and otherwise throws an exception
 * that names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.EnterCodeComponent;

public final class FragmentVerifyOtpBinding implements ViewBinding {

    /**
     * Same object as contentLayout, because bind passes the root view in both positions.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button verifyAccountButton;

    @NonNull
    public final EnterCodeComponent otpCodeInput;

    /**
     * A nested binding for the spinner child, not a View, so its own views are reached through
     * that binding's fields.
     */
    @NonNull
    public final ProgressSpinnerBinding progressSpinner;

    @NonNull
    public final TextView resendLink;

    @NonNull
    public final TextView resendMessage;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout contentLayout;

    private FragmentVerifyOtpBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button verifyAccountButton,
            @NonNull EnterCodeComponent otpCodeInput,
            @NonNull ProgressSpinnerBinding progressSpinner,
            @NonNull TextView resendLink,
            @NonNull TextView resendMessage,
            @NonNull TextView headerText,
            @NonNull TextView messageText,
            @NonNull ConstraintLayout contentLayout
    ) {
        this.rootView = rootView;
        this.verifyAccountButton = verifyAccountButton;
        this.otpCodeInput = otpCodeInput;
        this.progressSpinner = progressSpinner;
        this.resendLink = resendLink;
        this.resendMessage = resendMessage;
        this.headerText = headerText;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyOtpBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // root, while attaching is decided below; when attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs its required-view checks on the new root, so a layout that lacks one of the
        // ids throws instead of returning a partial binding.
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyOtpBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here before searching, so when a check breaks out of the
        // labeled block, id still holds the id that failed and the code after the block can name
        // it.
        int id;
        missingId:
        {
            id = R.id.btn_verify_account;
            Button verifyAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyAccountButton == null) {
                break missingId;
            }

            id = R.id.otp_code;
            EnterCodeComponent otpCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (otpCodeInput == null) {
                break missingId;
            }

            id = R.id.progress_spinner;
            // Looked up as a plain View because it is then handed to ProgressSpinnerBinding.bind;
            // any exception from that nested bind propagates out of this method unchanged.
            View progressSpinner = ViewBindings.findChildViewById(rootView, id);
            if (progressSpinner == null) {
                break missingId;
            }
            ProgressSpinnerBinding binding_progressSpinner =
                    ProgressSpinnerBinding.bind(progressSpinner);

            id = R.id.resend_link;
            TextView resendLink = ViewBindings.findChildViewById(rootView, id);
            if (resendLink == null) {
                break missingId;
            }

            id = R.id.resend_message;
            TextView resendMessage = ViewBindings.findChildViewById(rootView, id);
            if (resendMessage == null) {
                break missingId;
            }

            id = R.id.tv_verify_otp_header;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.tv_verify_otp_message;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The content layout is the root view itself.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // contentLayout and rootView are the same object. The cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentVerifyOtpBinding(
                    (ConstraintLayout) rootView,
                    verifyAccountButton,
                    otpCodeInput,
                    binding_progressSpinner,
                    resendLink,
                    resendMessage,
                    headerText,
                    messageText,
                    contentLayout
            );
        }
        // Reached only through a break. Example: if btn_verify_account is found but otp_code is
        // not, id equals R.id.otp_code and the message names that resource; later ids are never
        // checked, so only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
