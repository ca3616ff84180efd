/*
 * Wraps an inflated urgent-care error layout whose root is a LinearLayout and exposes its error
 * image through a holder built only by the static bind method. bind finds the image among the
 * root's children, or throws a NullPointerException naming that ID.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FindCareNowUrgentCareErrorLayoutBinding implements ViewBinding {
    public final ImageView errorImage;
    public final LinearLayout layout;
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private FindCareNowUrgentCareErrorLayoutBinding(LinearLayout rootView, ImageView errorImage, LinearLayout layout) {
        this.rootView = rootView;
        this.errorImage = errorImage;
        this.layout = layout;
    }

    public static FindCareNowUrgentCareErrorLayoutBinding bind(View view) {
        ImageView errorImage = ViewBindings.findChildViewById(view, R.id.find_care_now_urgent_error_image);
        if (errorImage != null) {
            // The root is cast only after the image is found, and the same object fills both
            // rootView and layout, so getRoot() and layout always return one view.
            LinearLayout layout = (LinearLayout) view;
            return new FindCareNowUrgentCareErrorLayoutBinding(layout, errorImage, layout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.find_care_now_urgent_error_image)));
    }
}
