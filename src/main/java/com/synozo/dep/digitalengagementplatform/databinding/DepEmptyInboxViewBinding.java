/*
 * Looks up four required children of an already inflated ConstraintLayout and keeps them, with the
 * root, in public final fields. bind checks the children one at a time in a fixed order and stops
 * at the first absent one. There is no inflate method here, so callers must inflate the layout
 * themselves and pass the root in.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class DepEmptyInboxViewBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    public final ConstraintLayout layout;
    public final ImageView errorImageView;
    public final TextView errorRetryButton;
    public final TextView errorViewBodyMessage;
    public final TextView errorViewHeaderMessage;
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private DepEmptyInboxViewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.layout = constraintLayout2;
        this.errorImageView = imageView;
        this.errorRetryButton = textView;
        this.errorViewBodyMessage = textView2;
        this.errorViewHeaderMessage = textView3;
    }

    public static DepEmptyInboxViewBinding bind(View view) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view message.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Holds the id of the view currently looked up, for the error message
        int i = R.id.error_image_view;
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
                        return new DepEmptyInboxViewBinding(constraintLayout, constraintLayout, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        // Example: if the image and retry button are found but error_view_body_message is not, i
        // was last set to that id, so the message names its resource name and the header lookup is
        // never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
