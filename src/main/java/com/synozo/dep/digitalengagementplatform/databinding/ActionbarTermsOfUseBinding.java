package com.synozo.dep.digitalengagementplatform.databinding;

import android.widget.LinearLayout;

import h4.a_2;

/**
 * Exposes only a root LinearLayout. It declares no child view fields.
 */
public final class ActionbarTermsOfUseBinding implements a_2 {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
