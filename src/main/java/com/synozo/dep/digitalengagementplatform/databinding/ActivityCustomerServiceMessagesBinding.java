package com.synozo.dep.digitalengagementplatform.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import h4.a_2;

/**
 * Exposes only a root ConstraintLayout. It declares no child view fields.
 */
public final class ActivityCustomerServiceMessagesBinding implements a_2 {
    private ConstraintLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
