/*
 * Binds an empty-state layout made of a header TextView, an image and a subheader TextView under a
 * LinearLayout root. bind finds them in that order and stops at the first absent one. Callers
 * supply an already inflated root, since there is no inflate method here.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class EmptyViewBinding implements ViewBinding {
    public final TextView emptyViewHeaderMessage;
    public final ImageView emptyViewImage;
    public final TextView emptyViewSubheaderMessage;
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private, so bind is the only way to get an instance, and every field it
     * sets has been checked for null.
     */
    private EmptyViewBinding(LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView2) {
        this.rootView = linearLayout;
        this.emptyViewHeaderMessage = textView;
        this.emptyViewImage = imageView;
        this.emptyViewSubheaderMessage = textView2;
    }

    public static EmptyViewBinding bind(View view) {
        // Holds the id of the view currently looked up, for the error message
        int i = R.id.empty_view_header_message;
        TextView textView = ViewBindings.findChildViewById(view, R.id.empty_view_header_message);
        if (textView != null) {
            i = R.id.empty_view_image;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.empty_view_image);
            if (imageView != null) {
                i = R.id.empty_view_subheader_message;
                TextView textView2 = ViewBindings.findChildViewById(view, R.id.empty_view_subheader_message);
                if (textView2 != null) {
                    // The cast to LinearLayout comes after the three lookups, so a root of another
                    // type fails only once every child has been found.
                    return new EmptyViewBinding((LinearLayout) view, textView, imageView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
