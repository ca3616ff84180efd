/*
 * Wraps the root of the registration action bar layout and its one text view, so callers use a
 * field instead of a lookup. The inflate overloads build the view tree and pass it to bind, which
 * finds the child by id, checks that it is present and returns a new binding.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarRegistrationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView actionBarText;

    private ActionBarRegistrationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView actionBarText) {
        this.rootView = rootView;
        this.actionBarText = actionBarText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarRegistrationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // If the text view is absent, break skips the return and lands on the throw, with id still
        // holding registration_action_bar_text, so the message names that resource.
        missingId: {
            id = R.id.registration_action_bar_text;
            TextView actionBarText = ViewBindings.findChildViewById(rootView, id);
            if (actionBarText == null) {
                break missingId;
            }

            // The cast is unchecked, so binding a root that is not a LinearLayout throws
            // ClassCastException.
            return new ActionBarRegistrationBinding((LinearLayout) rootView, actionBarText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActionBarRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionBarRegistrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the parent supply layout params for the root without attaching
        // it, and addView below attaches it only when asked.
        View root = inflater.inflate(R.layout.action_bar_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
