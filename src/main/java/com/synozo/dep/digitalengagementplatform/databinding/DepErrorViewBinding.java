/*
 * Holds the image, retry button and two message views of an error layout. inflate puts the
 * dep_error_view layout straight into a required parent and then binds the parent itself, so the
 * parent becomes the root and the children are searched for below it. bind can also be called on a
 * view that is already built. Children are checked in a fixed order, and the first absent one ends
 * the search with an exception.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class DepErrorViewBinding implements ViewBinding {
    public final ImageView errorImageView;
    public final TextView errorRetryButton;
    public final TextView errorViewBodyMessage;
    public final TextView errorViewHeaderMessage;
    /**
     * Typed as a plain View because the root is whatever view bind receives, which after inflate
     * is the parent group.
     */
    private final View rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    private DepErrorViewBinding(View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = view;
        this.errorImageView = imageView;
        this.errorRetryButton = textView;
        this.errorViewBodyMessage = textView2;
        this.errorViewHeaderMessage = textView3;
    }

    public static DepErrorViewBinding bind(View view) {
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
                        return new DepErrorViewBinding(view, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DepErrorViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A parent is required because the layout's views are placed into it; a null parent fails
        // at once with the message parent.
        if (viewGroup != null) {
            // With a parent and no attach flag, LayoutInflater attaches the inflated views to
            // viewGroup.
            layoutInflater.inflate(R.layout.dep_error_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
