/*
 * Binds the claim screen, a LinearLayout root holding a BottomNavView and a FragmentContainerView.
 * inflate builds the tree and passes it to bind, which checks the navigation bar first, then the
 * fragment container, and builds the binding only when both are present.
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
import com.synozo.dep.digitalengagementplatform.common.BottomNavView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityClaimBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavView claimBottomNav;

    @NonNull
    public final FragmentContainerView navHostFragment;

    private ActivityClaimBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavView claimBottomNav,
            @NonNull FragmentContainerView navHostFragment) {
        this.rootView = rootView;
        this.claimBottomNav = claimBottomNav;
        this.navHostFragment = navHostFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClaimBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // A missing claim_bottom_nav stops the search at once, so the error names it even if
        // nav_host_fragment is also absent.
        missingId: {
            id = R.id.claim_bottom_nav;
            BottomNavView claimBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (claimBottomNav == null) {
                break missingId;
            }

            // The nav_host_fragment id also appears in ActivityEapBinding, but each lookup is
            // scoped to this rootView, so sharing the id does not make the two layouts interfere.
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // The root is cast to LinearLayout with no check; a different root type throws
            // ClassCastException here.
            return new ActivityClaimBinding((LinearLayout) rootView, claimBottomNav,
                    navHostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityClaimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClaimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, so the parent only shapes the root's layout params; addView
        // attaches it afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_claim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
