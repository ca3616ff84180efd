/*
 * Binds an error layout whose root is a ScrollView holding a LinearLayout with an image, a retry
 * button and two message views. bind first confirms the inner layout, then casts the root and
 * checks the other four children in order, failing at the first absent one. The root is exposed
 * twice: as rootView through getRoot and as the public scrollView field.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ErrorViewBinding implements ViewBinding {
    public final LinearLayout defaultErrorLayout;
    public final ImageView errorImageView;
    public final TextView errorRetryButton;
    public final TextView errorViewBodyMessage;
    public final TextView errorViewHeaderMessage;
    /**
     * Same object as rootView; bind passes its cast root for both.
     */
    public final ScrollView scrollView;
    private final ScrollView rootView;

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    private ErrorViewBinding(ScrollView scrollView, LinearLayout linearLayout, ScrollView scrollView2, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = scrollView;
        this.defaultErrorLayout = linearLayout;
        this.scrollView = scrollView2;
        this.errorImageView = imageView;
        this.errorRetryButton = textView;
        this.errorViewBodyMessage = textView2;
        this.errorViewHeaderMessage = textView3;
    }

    public static ErrorViewBinding bind(View view) {
        // Holds the id of the view currently looked up, for the error message
        int i = R.id.default_error_layout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.default_error_layout);
        if (linearLayout != null) {
            // The cast sits after the inner layout check, so a root of another type that also
            // lacks default_error_layout reports the missing view instead of a ClassCastException.
            ScrollView scrollView = (ScrollView) view;
            i = R.id.error_image_view;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.error_image_view);
            if (imageView != null) {
                i = R.id.error_retry_button;
                TextView textView = ViewBindings.findChildViewById(view, R.id.error_retry_button);
                if (textView != null) {
                    i = R.id.error_view_body_message;
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.error_view_body_message);
                    if (textView2 != null) {
                        i = R.id.error_view_header_message;
                        TextView textView3 = ViewBindings.findChildViewById(view, R.id.error_view_header_message);
                        if (textView3 != null) {
                            return new ErrorViewBinding(scrollView, linearLayout, scrollView, imageView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Example: with the inner layout and image present but no retry button, i holds
        // error_retry_button and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
