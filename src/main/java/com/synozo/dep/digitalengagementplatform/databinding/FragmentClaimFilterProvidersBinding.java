/*
 * Binds a FrameLayout root that contains one CheckBoxTriStatesGroup, found by ID in the static
 * bind method. If the group is absent, bind throws a NullPointerException whose message carries
 * that ID's resource name; otherwise it casts the root and stores both views.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.CheckBoxTriStatesGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentClaimFilterProvidersBinding implements ViewBinding {
    public final CheckBoxTriStatesGroup checkBoxGroup;
    private final FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private FragmentClaimFilterProvidersBinding(FrameLayout rootView, CheckBoxTriStatesGroup checkBoxGroup) {
        this.rootView = rootView;
        this.checkBoxGroup = checkBoxGroup;
    }

    public static FragmentClaimFilterProvidersBinding bind(View view) {
        CheckBoxTriStatesGroup checkBoxTriStatesGroup = ViewBindings.findChildViewById(view, R.id.claim_filter_check_box_group);
        if (checkBoxTriStatesGroup != null) {
            // The cast happens only after the group is found, so a missing group is reported
            // before a wrong root type would raise ClassCastException.
            return new FragmentClaimFilterProvidersBinding((FrameLayout) view, checkBoxTriStatesGroup);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.claim_filter_check_box_group)));
    }
}
