/*
 * Binds a layout whose LinearLayout root holds a single FragmentContainerView, the host for the
 * screen's fragments. inflate builds the tree from activity_eap and passes it to bind, which looks
 * up that container and either returns the binding or throws with the container's resource name.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivityEapBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEapBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // There is only one lookup, so a break can only mean nav_host_fragment was not found under
        // this root.
        missingId: {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so binding another root type
            // throws ClassCastException here.
            return new ActivityEapBinding((LinearLayout) rootView, navHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityEapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root; addView then attaches it
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_eap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
