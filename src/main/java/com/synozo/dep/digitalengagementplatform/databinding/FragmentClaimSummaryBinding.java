/*
 * Wraps the claim summary layout in typed fields so callers reach its views without doing their
 * own lookups. inflate builds the tree from R.layout.fragment_claim_summary and passes it to bind.
 * bind resolves each required child by ID in a fixed order and wraps the three included
 * sub-layouts in their own binding classes. Only after every child is found does it call the
 * private constructor, so the caller gets either a complete binding or an exception naming the
 * first missing ID.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.DepErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentClaimSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView claimFilterCount;

    @NonNull
    public final RecyclerView claimListView;

    @NonNull
    public final DepErrorView claimSummariesErrorView;

    @NonNull
    public final ImageButton clearFiltersButton;

    /**
     * Filled from the view with ID empty_error_screen, not an ID matching this field's name, so
     * that is the ID the layout must keep.
     */
    @NonNull
    public final NoClaimsMatchFilterErrorViewBinding noClaimsMatchFilterErrorView;

    @NonNull
    public final EmptyViewBinding emptyView;

    @NonNull
    public final ProgressSpinnerBinding progressSpinner;

    /**
     * Private, so bind is the only way to build an instance; it stores each argument as given and
     * checks nothing itself.
     */
    private FragmentClaimSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView claimFilterCount, @NonNull RecyclerView claimListView,
            @NonNull DepErrorView claimSummariesErrorView,
            @NonNull ImageButton clearFiltersButton,
            @NonNull NoClaimsMatchFilterErrorViewBinding noClaimsMatchFilterErrorView,
            @NonNull EmptyViewBinding emptyView,
            @NonNull ProgressSpinnerBinding progressSpinner) {
        this.rootView = rootView;
        this.claimFilterCount = claimFilterCount;
        this.claimListView = claimListView;
        this.claimSummariesErrorView = claimSummariesErrorView;
        this.clearFiltersButton = clearFiltersButton;
        this.noClaimsMatchFilterErrorView = noClaimsMatchFilterErrorView;
        this.emptyView = emptyView;
        this.progressSpinner = progressSpinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClaimSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for
        // that parent but leaves attaching to addView below; with attachToParent true, a null
        // parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_claim_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClaimSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the error code after it, and
        // because id is set before each lookup it then still holds the ID that failed.
        missingId: {
            id = R.id.claim_filter_count;
            // The result is cast to the local's declared type, so a view with this ID but another
            // class throws ClassCastException here, not the missing-view error.
            TextView claimFilterCount = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterCount == null) {
                break missingId;
            }

            id = R.id.claim_list_view;
            RecyclerView claimListView = ViewBindings.findChildViewById(rootView, id);
            if (claimListView == null) {
                break missingId;
            }

            id = R.id.claim_summaries_error_view;
            DepErrorView claimSummariesErrorView = ViewBindings.findChildViewById(rootView, id);
            if (claimSummariesErrorView == null) {
                break missingId;
            }

            id = R.id.clear_filters_button;
            ImageButton clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
            if (clearFiltersButton == null) {
                break missingId;
            }

            id = R.id.empty_error_screen;
            View emptyErrorScreen = ViewBindings.findChildViewById(rootView, id);
            if (emptyErrorScreen == null) {
                break missingId;
            }
            // Wrapped only after the null check; an exception from the nested bind reaches the
            // caller unchanged.
            NoClaimsMatchFilterErrorViewBinding noClaimsMatchFilterErrorView = NoClaimsMatchFilterErrorViewBinding.bind(emptyErrorScreen);

            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

            id = R.id.progress_spinner;
            View progressSpinner = ViewBindings.findChildViewById(rootView, id);
            if (progressSpinner == null) {
                break missingId;
            }
            ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

            // The root is matched by type, not ID: a top-level view that is not a ConstraintLayout
            // makes this cast throw ClassCastException.
            return new FragmentClaimSummaryBinding((ConstraintLayout) rootView,
                    claimFilterCount, claimListView, claimSummariesErrorView,
                    clearFiltersButton, noClaimsMatchFilterErrorView, binding_emptyView,
                    binding_progressSpinner);
        }
        // Turns the numeric ID back into its package:type/entry name, so a layout lacking
        // claim_list_view yields a message ending in id/claim_list_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
