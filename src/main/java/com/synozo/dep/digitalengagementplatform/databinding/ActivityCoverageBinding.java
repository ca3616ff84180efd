/*
 * Holds a ConstraintLayout root and returns it from getRoot, the one method ViewBinding requires.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityCoverageBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
