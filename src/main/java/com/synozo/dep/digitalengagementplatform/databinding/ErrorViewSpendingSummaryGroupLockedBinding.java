/*
 * Binds a locked-group message made of a body and a header TextView inside a LinearLayout root.
 * bind finds the body first, then the header, and only then casts the root, which it also stores
 * as lockedGroup. A missing child raises an exception that names it.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ErrorViewSpendingSummaryGroupLockedBinding implements ViewBinding {
    public final TextView errorViewBodyMessage;
    public final TextView errorViewHeaderMessage;
    public final LinearLayout lockedGroup;
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ErrorViewSpendingSummaryGroupLockedBinding(LinearLayout linearLayout, TextView textView, TextView textView2, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.errorViewBodyMessage = textView;
        this.errorViewHeaderMessage = textView2;
        // Receives the same LinearLayout as rootView.
        this.lockedGroup = linearLayout2;
    }

    public static ErrorViewSpendingSummaryGroupLockedBinding bind(View view) {
        // Holds the id of the view currently looked up, for the error message
        int i = R.id.error_view_body_message;
        TextView textView = ViewBindings.findChildViewById(view, R.id.error_view_body_message);
        if (textView != null) {
            i = R.id.error_view_header_message;
            TextView textView2 = ViewBindings.findChildViewById(view, R.id.error_view_header_message);
            if (textView2 != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                return new ErrorViewSpendingSummaryGroupLockedBinding(linearLayout, textView, textView2, linearLayout);
            }
        }
        // Example: if the body message exists but the header does not, i was moved to
        // error_view_header_message before its lookup, so that is the id reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
