/*
 * Wraps the authentication error screen's ConstraintLayout root and the DepErrorView inside it.
 * Callers either inflate the layout, which runs bind on the new tree, or call bind on a tree they
 * already have. Both paths return a binding only after the error view is found.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.DepErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAuthenticationErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DepErrorView authenticationErrorView;

    private ActivityAuthenticationErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull DepErrorView authenticationErrorView) {
        this.rootView = rootView;
        this.authenticationErrorView = authenticationErrorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthenticationErrorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The labelled block lets one throw serve every lookup: a null result breaks out with id
        // set to the id that failed, here authentication_error_view.
        missingId: {
            id = R.id.authentication_error_view;
            DepErrorView authenticationErrorView = ViewBindings.findChildViewById(rootView, id);
            if (authenticationErrorView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check, so a root of any other type
            // fails here with ClassCastException.
            return new ActivityAuthenticationErrorBinding((ConstraintLayout) rootView, authenticationErrorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityAuthenticationErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthenticationErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachToRoot stays false so that bind always receives the root itself.
        View root = inflater.inflate(R.layout.activity_authentication_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
