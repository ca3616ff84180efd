/*
 * Wraps a LinearLayout root with no child references. bind rejects a null view with a
 * NullPointerException naming rootView and casts any other view to LinearLayout, so a view of
 * another type fails with ClassCastException.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyErrorViewSpendingBinding implements ViewBinding {
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private EmptyErrorViewSpendingBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static EmptyErrorViewSpendingBinding bind(View view) {
        if (view != null) {
            return new EmptyErrorViewSpendingBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
