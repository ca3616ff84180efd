/*
 * Exposes a LinearLayout as the root of a view binding through the ViewBinding getRoot method.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWhereIsMyIdBinding implements ViewBinding {

    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
