/*
 * Binds a list item layout whose root, a TextView, is also its only view, so bind does no child
 * lookup and just casts the root.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synozo.android.providerfinderil.R;

public final class IdcardCostShareListItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView valueText;

    private IdcardCostShareListItemBinding(
            @NonNull TextView rootView,
            @NonNull TextView valueText
    ) {
        this.rootView = rootView;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static IdcardCostShareListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent true adds the root to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.idcard_cost_share_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IdcardCostShareListItemBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException carrying the parameter name, instead of failing
        // later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // valueText and rootView end up as the same TextView; a root of any other class throws
        // ClassCastException here.
        TextView valueText = (TextView) rootView;

        return new IdcardCostShareListItemBinding((TextView) rootView, valueText);
    }
}
