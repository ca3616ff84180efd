/*
 * Gives typed access to the fingerprint sign-on activator layout: inflate creates it detached and
 * hands it to bind. bind checks six required children by ID in a fixed order, then casts the root
 * to FrameLayout and fills an immutable holder. The private constructor is reached only after
 * every lookup returns non-null, so no public field is ever null. The first missing view ends the
 * chain and is reported by resource name.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FingerprintSignonActivatorViewBinding implements ViewBinding {
    public final Button cancelButton;
    public final Button enableButton;
    public final ImageView enableFingerprintImage;
    public final TextInputEditText passwordField;
    public final TextInputLayout passwordLayout;
    public final ProgressBar progressSpinner;
    private final FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private FingerprintSignonActivatorViewBinding(FrameLayout rootView, ProgressBar progressSpinner, ImageView enableFingerprintImage, Button cancelButton, Button enableButton, TextInputEditText passwordField, TextInputLayout passwordLayout) {
        this.rootView = rootView;
        this.progressSpinner = progressSpinner;
        this.enableFingerprintImage = enableFingerprintImage;
        this.cancelButton = cancelButton;
        this.enableButton = enableButton;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
    }

    public static FingerprintSignonActivatorViewBinding bind(View view) {
        // i is reassigned before each lookup so that, on failure, it holds the ID just searched.
        // For example, if the cancel button is absent, i is
        // R.id.fingerprint_id_password_cancel_button when control falls out of the nested ifs.
        int i = R.id.enable_fingerprint_dialog_progress_spinner;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, i);
        if (progressBar != null) {
            i = R.id.enable_fingerprint_image;
            ImageView imageView = ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.fingerprint_id_password_cancel_button;
                Button button = ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    i = R.id.fingerprint_id_password_enable_button;
                    Button button2 = ViewBindings.findChildViewById(view, i);
                    if (button2 != null) {
                        i = R.id.fingerprint_id_password_field;
                        TextInputEditText textInputEditText = ViewBindings.findChildViewById(view, i);
                        if (textInputEditText != null) {
                            i = R.id.fingerprint_id_password_il;
                            TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, i);
                            if (textInputLayout != null) {
                                // The root is cast only here, after all children are found; a root
                                // that is not a FrameLayout raises ClassCastException instead of
                                // the missing-view exception.
                                return new FingerprintSignonActivatorViewBinding((FrameLayout) view, progressBar, imageView, button, button2, textInputEditText, textInputLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FingerprintSignonActivatorViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root itself; with true it would return
        // parent, and bind would search the wrong view.
        View inflate = inflater.inflate(R.layout.fingerprint_signon_activator_view, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added before bind
        // runs, so a missing child throws with the view already attached.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
