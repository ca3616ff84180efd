/*
 * Binds a layout whose FrameLayout root holds one required image. inflate builds it without
 * attaching, adds it to the parent when z is true, then calls bind, which throws if the image id
 * is absent.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FiServeIdCardBinding implements ViewBinding {
    public final ImageView fiServeIdCardImage;
    private final FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private FiServeIdCardBinding(FrameLayout frameLayout, ImageView imageView) {
        this.rootView = frameLayout;
        this.fiServeIdCardImage = imageView;
    }

    public static FiServeIdCardBinding bind(View view) {
        // With only one child there is no id-tracking variable; the error below names the image id
        // directly.
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.fi_serv_id_card_image);
        if (imageView != null) {
            return new FiServeIdCardBinding((FrameLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fi_serv_id_card_image)));
    }

    public static FiServeIdCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fi_serve_id_card, viewGroup, false);
        // When z is true the parent must be non-null, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
