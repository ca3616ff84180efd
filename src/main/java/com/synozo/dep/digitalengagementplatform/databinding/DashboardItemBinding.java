/*
 * Wraps a layout whose root is itself a single TextView, so one view object fills both roles.
 * inflate builds the view from dashboard_item, adds it to the parent only when z is true, and
 * hands it to bind, which casts it and builds the holder.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.synozo.android.providerfinderil.R;

public final class DashboardItemBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView text;

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    private DashboardItemBinding(TextView view, TextView textView) {
        this.rootView = view;
        this.text = textView;
    }

    public static DashboardItemBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            // The same TextView is passed twice: it is both the root returned by getRoot and the
            // public text field.
            return new DashboardItemBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    public static DashboardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dashboard_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
