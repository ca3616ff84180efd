/*
 * Gives typed access to the claim filter layout, whose top-level view is a NestedScrollView.
 * inflate builds the tree from R.layout.fragment_claim_summary_filter and defers to bind. bind
 * checks each required child by ID in a fixed sequence and wraps the five included title layouts
 * in ClaimFilterTitleBinding objects as it goes. It calls the private constructor only when every
 * lookup succeeds, so no binding is built after a failed lookup; the first absent ID ends the
 * sequence with an exception that names it.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentClaimSummaryFilterBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button applyFilterButton;

    /**
     * Each of the five ClaimFilterTitleBinding fields wraps a separate included view found under
     * its own ID, so they share a type but not a source; swapping those IDs in the layout swaps
     * which title each field refers to, with no error.
     */
    @NonNull
    public final ClaimFilterTitleBinding claimFilterDateRangeTitle;

    @NonNull
    public final ClaimFilterTitleBinding claimFilterMemberTitle;

    @NonNull
    public final ClaimFilterTitleBinding claimFilterProviderTitle;

    @NonNull
    public final TextView claimFilterSelectDateRangeHeader;

    /**
     * Bound from the ID claim_filter_select_date_range_header_ll; the member and provider header
     * layouts use the same _ll suffix, so renaming those IDs breaks bind even though the field
     * names stay the same.
     */
    @NonNull
    public final LinearLayout claimFilterSelectDateRangeHeaderLayout;

    @NonNull
    public final TextView claimFilterSelectMemberHeader;

    @NonNull
    public final LinearLayout claimFilterSelectMemberHeaderLayout;

    @NonNull
    public final TextView claimFilterSelectProviderHeader;

    @NonNull
    public final LinearLayout claimFilterSelectProviderHeaderLayout;

    /**
     * Four RecyclerView fields are resolved here and below; bind checks only their presence and
     * class, not any adapter or layout manager.
     */
    @NonNull
    public final RecyclerView claimFilterSelectedMembers;

    @NonNull
    public final RecyclerView claimFilterSelectedProviders;

    @NonNull
    public final ClaimFilterTitleBinding claimFilterStatusTitle;

    @NonNull
    public final ClaimFilterTitleBinding claimFilterTypeTitle;

    @NonNull
    public final RecyclerView claimStatusRecyclerView;

    @NonNull
    public final RecyclerView claimTypeRecyclerView;

    /**
     * Typed as plain View, so bind accepts any view class under select_dates_divider.
     */
    @NonNull
    public final View selectDatesDivider;

    @NonNull
    public final TextView selectedDateRange;

    /**
     * Reachable only from bind, which has already resolved every argument; the constructor just
     * stores them in the public final fields.
     */
    private FragmentClaimSummaryFilterBinding(@NonNull NestedScrollView rootView,
            @NonNull Button applyFilterButton,
            @NonNull ClaimFilterTitleBinding claimFilterDateRangeTitle,
            @NonNull ClaimFilterTitleBinding claimFilterMemberTitle,
            @NonNull ClaimFilterTitleBinding claimFilterProviderTitle,
            @NonNull TextView claimFilterSelectDateRangeHeader,
            @NonNull LinearLayout claimFilterSelectDateRangeHeaderLayout,
            @NonNull TextView claimFilterSelectMemberHeader,
            @NonNull LinearLayout claimFilterSelectMemberHeaderLayout,
            @NonNull TextView claimFilterSelectProviderHeader,
            @NonNull LinearLayout claimFilterSelectProviderHeaderLayout,
            @NonNull RecyclerView claimFilterSelectedMembers,
            @NonNull RecyclerView claimFilterSelectedProviders,
            @NonNull ClaimFilterTitleBinding claimFilterStatusTitle,
            @NonNull ClaimFilterTitleBinding claimFilterTypeTitle,
            @NonNull RecyclerView claimStatusRecyclerView,
            @NonNull RecyclerView claimTypeRecyclerView, @NonNull View selectDatesDivider,
            @NonNull TextView selectedDateRange) {
        this.rootView = rootView;
        this.applyFilterButton = applyFilterButton;
        this.claimFilterDateRangeTitle = claimFilterDateRangeTitle;
        this.claimFilterMemberTitle = claimFilterMemberTitle;
        this.claimFilterProviderTitle = claimFilterProviderTitle;
        this.claimFilterSelectDateRangeHeader = claimFilterSelectDateRangeHeader;
        this.claimFilterSelectDateRangeHeaderLayout = claimFilterSelectDateRangeHeaderLayout;
        this.claimFilterSelectMemberHeader = claimFilterSelectMemberHeader;
        this.claimFilterSelectMemberHeaderLayout = claimFilterSelectMemberHeaderLayout;
        this.claimFilterSelectProviderHeader = claimFilterSelectProviderHeader;
        this.claimFilterSelectProviderHeaderLayout = claimFilterSelectProviderHeaderLayout;
        this.claimFilterSelectedMembers = claimFilterSelectedMembers;
        this.claimFilterSelectedProviders = claimFilterSelectedProviders;
        this.claimFilterStatusTitle = claimFilterStatusTitle;
        this.claimFilterTypeTitle = claimFilterTypeTitle;
        this.claimStatusRecyclerView = claimStatusRecyclerView;
        this.claimTypeRecyclerView = claimTypeRecyclerView;
        this.selectDatesDivider = selectDatesDivider;
        this.selectedDateRange = selectedDateRange;
    }

    /**
     * Returns the same NestedScrollView that bind received, narrowed to its concrete type.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClaimSummaryFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the layout parameters match it; attaching
        // happens separately below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_claim_summary_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the addView call, so when attachToParent is true and a required view is
        // missing, the new root stays attached to parent even though bind throws.
        return bind(root);
    }

    /**
     * Accepts any view, but child lookups search only beneath rootView, so an ID carried by the
     * root itself is treated as missing.
     */
    @NonNull
    public static FragmentClaimSummaryFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block; because id is reassigned just
        // before every lookup, the code after the block knows which ID was missing.
        missingId: {
            id = R.id.apply_filter_button;
            // The generic result is cast to Button at this assignment, so a non-Button with this
            // ID throws ClassCastException instead of the missing-view exception.
            Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (applyFilterButton == null) {
                break missingId;
            }

            id = R.id.claim_filter_date_range_title;
            View claimFilterDateRangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterDateRangeTitle == null) {
                break missingId;
            }
            // The included title is bound only after its root view is found; if
            // ClaimFilterTitleBinding.bind throws, that exception propagates and the remaining
            // lookups are skipped.
            ClaimFilterTitleBinding binding_claimFilterDateRangeTitle = ClaimFilterTitleBinding.bind(claimFilterDateRangeTitle);

            id = R.id.claim_filter_member_title;
            View claimFilterMemberTitle = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterMemberTitle == null) {
                break missingId;
            }
            ClaimFilterTitleBinding binding_claimFilterMemberTitle = ClaimFilterTitleBinding.bind(claimFilterMemberTitle);

            id = R.id.claim_filter_provider_title;
            View claimFilterProviderTitle = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterProviderTitle == null) {
                break missingId;
            }
            ClaimFilterTitleBinding binding_claimFilterProviderTitle = ClaimFilterTitleBinding.bind(claimFilterProviderTitle);

            id = R.id.claim_filter_select_date_range_header;
            TextView claimFilterSelectDateRangeHeader = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterSelectDateRangeHeader == null) {
                break missingId;
            }

            id = R.id.claim_filter_select_date_range_header_ll;
            // Lookups run in declaration order, so when several views are absent only the first
            // one is reported; for example, this header layout is reported ahead of a missing
            // member header.
            LinearLayout claimFilterSelectDateRangeHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterSelectDateRangeHeaderLayout == null) {
                break missingId;
            }

            id = R.id.claim_filter_select_member_header;
            TextView claimFilterSelectMemberHeader = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterSelectMemberHeader == null) {
                break missingId;
            }

            id = R.id.claim_filter_select_member_header_ll;
            LinearLayout claimFilterSelectMemberHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterSelectMemberHeaderLayout == null) {
                break missingId;
            }

            id = R.id.claim_filter_select_provider_header;
            TextView claimFilterSelectProviderHeader = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterSelectProviderHeader == null) {
                break missingId;
            }

            id = R.id.claim_filter_select_provider_header_ll;
            LinearLayout claimFilterSelectProviderHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterSelectProviderHeaderLayout == null) {
                break missingId;
            }

            id = R.id.claim_filter_selected_members;
            RecyclerView claimFilterSelectedMembers = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterSelectedMembers == null) {
                break missingId;
            }

            id = R.id.claim_filter_selected_providers;
            RecyclerView claimFilterSelectedProviders = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterSelectedProviders == null) {
                break missingId;
            }

            id = R.id.claim_filter_status_title;
            View claimFilterStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterStatusTitle == null) {
                break missingId;
            }
            // The status and type titles are wrapped the same way as the three titles above, each
            // from its own ID.
            ClaimFilterTitleBinding binding_claimFilterStatusTitle = ClaimFilterTitleBinding.bind(claimFilterStatusTitle);

            id = R.id.claim_filter_type_title;
            View claimFilterTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (claimFilterTypeTitle == null) {
                break missingId;
            }
            ClaimFilterTitleBinding binding_claimFilterTypeTitle = ClaimFilterTitleBinding.bind(claimFilterTypeTitle);

            id = R.id.claim_status_recycler_view;
            RecyclerView claimStatusRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (claimStatusRecyclerView == null) {
                break missingId;
            }

            id = R.id.claim_type_recycler_view;
            RecyclerView claimTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (claimTypeRecyclerView == null) {
                break missingId;
            }

            // Accepted as any View subclass; only a null result stops binding here.
            id = R.id.select_dates_divider;
            View selectDatesDivider = ViewBindings.findChildViewById(rootView, id);
            if (selectDatesDivider == null) {
                break missingId;
            }

            id = R.id.selected_date_range;
            TextView selectedDateRange = ViewBindings.findChildViewById(rootView, id);
            if (selectedDateRange == null) {
                break missingId;
            }

            // No lookup checks the root itself: the cast requires the layout's top-level view to
            // be a NestedScrollView, and anything else throws ClassCastException at this point.
            return new FragmentClaimSummaryFilterBinding((NestedScrollView) rootView,
                    applyFilterButton, binding_claimFilterDateRangeTitle,
                    binding_claimFilterMemberTitle, binding_claimFilterProviderTitle,
                    claimFilterSelectDateRangeHeader, claimFilterSelectDateRangeHeaderLayout,
                    claimFilterSelectMemberHeader, claimFilterSelectMemberHeaderLayout,
                    claimFilterSelectProviderHeader, claimFilterSelectProviderHeaderLayout,
                    claimFilterSelectedMembers, claimFilterSelectedProviders,
                    binding_claimFilterStatusTitle, binding_claimFilterTypeTitle,
                    claimStatusRecyclerView, claimTypeRecyclerView, selectDatesDivider,
                    selectedDateRange);
        }
        // Reached only through a break; getResourceName expands the numeric ID to its
        // package:type/entry form, so a layout without selected_date_range produces a message
        // ending in id/selected_date_range.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
