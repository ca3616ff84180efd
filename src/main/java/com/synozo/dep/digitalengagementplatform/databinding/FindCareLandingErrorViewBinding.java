/*
 * Holds only the LinearLayout root of a find-care landing error layout, with no child references.
 * bind throws a NullPointerException naming rootView for a null view; otherwise it casts the view
 * and fails on a non-LinearLayout.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FindCareLandingErrorViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private FindCareLandingErrorViewBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static FindCareLandingErrorViewBinding bind(View view) {
        if (view != null) {
            return new FindCareLandingErrorViewBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
