/*
 * Binds a general-care error layout made of a LinearLayout root and one required image. bind looks
 * up the image first and casts the root only once it is found, so a missing image is reported by
 * id before any type check on the root.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FindCareNowGeneralCareErrorLayoutBinding implements ViewBinding {
    public final ImageView findCareNowGeneralErrorImage;
    public final LinearLayout generalErrorLayout;
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private FindCareNowGeneralCareErrorLayoutBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.findCareNowGeneralErrorImage = imageView;
        // Holds the same LinearLayout as rootView; bind passes the cast root for both parameters.
        this.generalErrorLayout = linearLayout2;
    }

    public static FindCareNowGeneralCareErrorLayoutBinding bind(View view) {
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.find_care_now_general_error_image);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new FindCareNowGeneralCareErrorLayoutBinding(linearLayout, imageView, linearLayout);
        }
        // The id is named directly because only one child is looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.find_care_now_general_error_image)));
    }
}
