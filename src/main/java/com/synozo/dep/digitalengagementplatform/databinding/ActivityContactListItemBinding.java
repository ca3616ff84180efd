/*
 * Binds one contact row: a ConstraintLayout root with a phone number, a title and a description,
 * each a TextView. The three-argument inflate builds the tree and calls bind, which finds each
 * text view in order and fails on the first absent one. Only the three-argument inflate is
 * offered, so callers must pass a parent and a flag.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContactListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contactPhoneNumber;

    @NonNull
    public final TextView contactTitle;

    @NonNull
    public final TextView description;

    private ActivityContactListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contactPhoneNumber, @NonNull TextView contactTitle,
            @NonNull TextView description) {
        this.rootView = rootView;
        this.contactPhoneNumber = contactPhoneNumber;
        this.contactTitle = contactTitle;
        this.description = description;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // With contact_phone_number present but contact_title absent, the break leaves id at
        // contact_title and description is not searched.
        missingId: {
            id = R.id.contact_phone_number;
            TextView contactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (contactPhoneNumber == null) {
                break missingId;
            }

            id = R.id.contact_title;
            TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactTitle == null) {
                break missingId;
            }

            // R.id.description is shared with other layouts such as the blue element screen; the
            // search stays inside this row's rootView, so it finds this row's own view.
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // Each row gets its own binding object, so the three fields always point into the tree
            // that was passed in.
            return new ActivityContactListItemBinding((ConstraintLayout) rootView, contactPhoneNumber,
                    contactTitle, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityContactListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false gives the row the parent's layout params;
        // callers that add the root to a container themselves should pass false for
        // attachToParent.
        View root = inflater.inflate(R.layout.activity_contact_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
