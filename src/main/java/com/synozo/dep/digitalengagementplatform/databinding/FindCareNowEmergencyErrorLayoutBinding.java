/*
 * Binds an error layout whose LinearLayout root holds one required image. bind casts the root
 * first, then looks up the image and throws naming its id if it is absent. The root fills both
 * rootView and errorLayout.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FindCareNowEmergencyErrorLayoutBinding implements ViewBinding {
    public final LinearLayout errorLayout;
    public final ImageView findCareNowEmergencyErrorImage;
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private FindCareNowEmergencyErrorLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView) {
        this.rootView = linearLayout;
        // errorLayout and rootView always refer to the same object, since bind is the only caller
        // and passes the root for both.
        this.errorLayout = linearLayout2;
        this.findCareNowEmergencyErrorImage = imageView;
    }

    public static FindCareNowEmergencyErrorLayoutBinding bind(View view) {
        // Casting before the lookup means a root of the wrong type fails with ClassCastException
        // before the image is searched for.
        LinearLayout linearLayout = (LinearLayout) view;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.find_care_now_emergency_error_image);
        if (imageView != null) {
            return new FindCareNowEmergencyErrorLayoutBinding(linearLayout, linearLayout, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.find_care_now_emergency_error_image)));
    }
}
