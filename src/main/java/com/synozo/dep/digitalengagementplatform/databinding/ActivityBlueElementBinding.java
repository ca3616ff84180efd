/*
 * Wraps a scrolling layout whose root is a ScrollView and six children: a button, four text views
 * and an image. bind looks up each child in a fixed order and stops at the first one that is
 * absent, so a binding object exists only when all six were found. The inflate overloads create
 * the tree, optionally add it to a parent, then hand it to bind.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBlueElementBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView continueTo;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView externalWarning;

    @NonNull
    public final TextView headerMessage;

    @NonNull
    public final ImageView imageView;

    private ActivityBlueElementBinding(@NonNull ScrollView rootView,
            @NonNull Button continueButton, @NonNull TextView continueTo,
            @NonNull TextView description, @NonNull TextView externalWarning,
            @NonNull TextView headerMessage, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.continueTo = continueTo;
        this.description = description;
        this.externalWarning = externalWarning;
        this.headerMessage = headerMessage;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlueElementBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in constructor order and each one overwrites id. For example, if
        // continue_button is found but continue_to is not, the break leaves id equal to
        // continue_to, the exception names that resource, and description, externalWarning,
        // header_message and imageView are never searched.
        missingId: {
            id = R.id.continue_button;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.continue_to;
            TextView continueTo = ViewBindings.findChildViewById(rootView, id);
            if (continueTo == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.externalWarning;
            TextView externalWarning = ViewBindings.findChildViewById(rootView, id);
            if (externalWarning == null) {
                break missingId;
            }

            id = R.id.header_message;
            TextView headerMessage = ViewBindings.findChildViewById(rootView, id);
            if (headerMessage == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The arguments must stay in the constructor's parameter order; swapping two TextView
            // arguments still compiles but points the fields at the wrong views.
            return new ActivityBlueElementBinding((ScrollView) rootView, continueButton,
                    continueTo, description, externalWarning, headerMessage, imageView);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message is
        // readable in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityBlueElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlueElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching, then calling addView, gives the root the
        // parent's layout params while bind still receives the inflated root.
        View root = inflater.inflate(R.layout.activity_blue_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
