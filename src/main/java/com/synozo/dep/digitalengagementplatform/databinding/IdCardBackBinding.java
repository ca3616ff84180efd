/*
 * Holds typed references to the views of the ID card back layout: a FrameLayout root with a text
 * view, a guideline, two recycler views and a logo image. inflate creates the layout and forwards
 * the root to bind. bind finds the five children by id in order and builds the holder only when
 * all five are present; otherwise it throws, naming the first missing id.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class IdCardBackBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView bcbsUrl;

    @NonNull
    public final Guideline centerGuideline;

    /**
     * bind only finds the two lists; no adapter or layout manager is set on either one in this
     * class.
     */
    @NonNull
    public final RecyclerView contactInfoRecyclerView;

    @NonNull
    public final RecyclerView costShareRv;

    @NonNull
    public final ImageView idCardLogoBack;

    private IdCardBackBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView bcbsUrl,
            @NonNull Guideline centerGuideline,
            @NonNull RecyclerView contactInfoRecyclerView,
            @NonNull RecyclerView costShareRv,
            @NonNull ImageView idCardLogoBack
    ) {
        this.rootView = rootView;
        this.bcbsUrl = bcbsUrl;
        this.centerGuideline = centerGuideline;
        this.contactInfoRecyclerView = contactInfoRecyclerView;
        this.costShareRv = costShareRv;
        this.idCardLogoBack = idCardLogoBack;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IdCardBackBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is used here only for layout params; the root is added afterwards only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.id_card_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IdCardBackBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the error path after the labeled block
        // reports exactly the lookup that came back null.
        int id;
        missingId:
        {
            id = R.id.bcbs_url;
            TextView bcbsUrl = ViewBindings.findChildViewById(rootView, id);
            if (bcbsUrl == null) {
                break missingId;
            }

            id = R.id.center_guideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.contact_info_recycler_view;
            RecyclerView contactInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contactInfoRecyclerView == null) {
                break missingId;
            }

            id = R.id.cost_share_rv;
            RecyclerView costShareRv = ViewBindings.findChildViewById(rootView, id);
            if (costShareRv == null) {
                break missingId;
            }

            id = R.id.id_card_logo_back;
            ImageView idCardLogoBack = ViewBindings.findChildViewById(rootView, id);
            if (idCardLogoBack == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a FrameLayout.
            return new IdCardBackBinding((FrameLayout) rootView, bcbsUrl, centerGuideline,
                    contactInfoRecyclerView, costShareRv, idCardLogoBack);
        }
        // Example: with bcbs_url present and center_guideline absent, the second check breaks with
        // id set to R.id.center_guideline, so the message carries that resource's name and the
        // remaining three ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
