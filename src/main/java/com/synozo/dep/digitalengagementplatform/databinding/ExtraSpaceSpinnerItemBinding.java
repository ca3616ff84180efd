/*
 * getRoot hands back the private text field, a TextView, as the binding's root view.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ExtraSpaceSpinnerItemBinding implements ViewBinding {
    private TextView text;

    @Override
    public TextView getRoot() {
        return this.text;
    }
}
