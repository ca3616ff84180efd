/*
 * Binds the contact us screen: a ConstraintLayout root holding a live chat card with its title,
 * description, arrow and divider, a contact list in a nested scroll view, a footer and a
 * navigation bar. One child, the spinner, is stored as a ProgressSpinnerBinding instead of a raw
 * view, so its own children are reached through that binding. bind finds the eleven children in
 * order and stops at the first that is absent.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.common.BottomNavView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContactUsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView chatArrow;

    @NonNull
    public final RecyclerView contactListView;

    @NonNull
    public final NestedScrollView contactScrollView;

    @NonNull
    public final BottomNavView contactUsBottomNav;

    @NonNull
    public final TextView contactUsFooter;

    /**
     * This field holds a nested binding, not a View; callers reach the spinner's root through its
     * getRoot.
     */
    @NonNull
    public final ProgressSpinnerBinding contactUsSpinner;

    /**
     * Both dividers are stored as plain View, so only View methods such as visibility apply to
     * them.
     */
    @NonNull
    public final View footerDivider;

    @NonNull
    public final CardView liveChatCardView;

    @NonNull
    public final TextView liveChatDescription;

    @NonNull
    public final View liveChatDivider;

    @NonNull
    public final TextView liveChatTitle;

    private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView chatArrow, @NonNull RecyclerView contactListView,
            @NonNull NestedScrollView contactScrollView,
            @NonNull BottomNavView contactUsBottomNav, @NonNull TextView contactUsFooter,
            @NonNull ProgressSpinnerBinding contactUsSpinner, @NonNull View footerDivider,
            @NonNull CardView liveChatCardView, @NonNull TextView liveChatDescription,
            @NonNull View liveChatDivider, @NonNull TextView liveChatTitle) {
        this.rootView = rootView;
        this.chatArrow = chatArrow;
        this.contactListView = contactListView;
        this.contactScrollView = contactScrollView;
        this.contactUsBottomNav = contactUsBottomNav;
        this.contactUsFooter = contactUsFooter;
        this.contactUsSpinner = contactUsSpinner;
        this.footerDivider = footerDivider;
        this.liveChatCardView = liveChatCardView;
        this.liveChatDescription = liveChatDescription;
        this.liveChatDivider = liveChatDivider;
        this.liveChatTitle = liveChatTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactUsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The order of these lookups decides what is reported. For example, if chat_arrow and
        // contact_list_view are present but contact_scroll_view is absent, the message names
        // contact_scroll_view and no later lookups run.
        missingId: {
            id = R.id.chat_arrow;
            ImageView chatArrow = ViewBindings.findChildViewById(rootView, id);
            if (chatArrow == null) {
                break missingId;
            }

            id = R.id.contact_list_view;
            RecyclerView contactListView = ViewBindings.findChildViewById(rootView, id);
            if (contactListView == null) {
                break missingId;
            }

            id = R.id.contact_scroll_view;
            NestedScrollView contactScrollView = ViewBindings.findChildViewById(rootView, id);
            if (contactScrollView == null) {
                break missingId;
            }

            id = R.id.contact_us_bottom_nav;
            BottomNavView contactUsBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (contactUsBottomNav == null) {
                break missingId;
            }

            id = R.id.contact_us_footer;
            TextView contactUsFooter = ViewBindings.findChildViewById(rootView, id);
            if (contactUsFooter == null) {
                break missingId;
            }

            id = R.id.contact_us_spinner;
            // The spinner is first found as a plain View so the null check and the error message
            // work the same as for the other children.
            View contactUsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (contactUsSpinner == null) {
                break missingId;
            }
            // The found view is wrapped only after it passes the null check, and the resulting
            // binding is passed to the constructor in place of the raw view.
            ProgressSpinnerBinding binding_contactUsSpinner = ProgressSpinnerBinding.bind(contactUsSpinner);

            id = R.id.footer_divider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = R.id.live_chat_card_view;
            CardView liveChatCardView = ViewBindings.findChildViewById(rootView, id);
            if (liveChatCardView == null) {
                break missingId;
            }

            id = R.id.live_chat_description;
            TextView liveChatDescription = ViewBindings.findChildViewById(rootView, id);
            if (liveChatDescription == null) {
                break missingId;
            }

            id = R.id.live_chat_divider;
            View liveChatDivider = ViewBindings.findChildViewById(rootView, id);
            if (liveChatDivider == null) {
                break missingId;
            }

            id = R.id.live_chat_title;
            TextView liveChatTitle = ViewBindings.findChildViewById(rootView, id);
            if (liveChatTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor; the two TextView pairs and the two plain
            // View dividers would compile if swapped but bind the wrong views.
            return new ActivityContactUsBinding((ConstraintLayout) rootView, chatArrow,
                    contactListView, contactScrollView, contactUsBottomNav, contactUsFooter,
                    binding_contactUsSpinner, footerDivider, liveChatCardView, liveChatDescription,
                    liveChatDivider, liveChatTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument inflate builds the screen without a parent, which suits a root
        // passed straight to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment is deferred to addView so that
        // bind receives the screen root rather than the parent.
        View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
