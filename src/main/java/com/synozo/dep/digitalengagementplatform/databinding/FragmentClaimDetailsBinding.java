/*
 * Gives typed access to every view of the claim details screen, whose root is a FrameLayout.
 * inflate creates the layout detached, optionally adds it to the parent by hand, and passes it to
 * bind. bind searches the root's children for each required ID in a fixed sequence and wraps the
 * progress spinner child in its own ProgressSpinnerBinding. Only when every lookup succeeds does
 * it cast the root and call the private constructor. The root also fills the container field, and
 * a missing view stops bind with a NullPointerException naming that ID.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.DepErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private. Each public field is final, and
 * apart from progressSpinner, whose value comes from ProgressSpinnerBinding.bind, each holds a
 * view bind has already checked for null.
 */
public final class FragmentClaimDetailsBinding implements ViewBinding {
    /**
     * Scrolling view from R.id.claim_details; it is the first ID checked, so a layout lacking it
     * fails before any other lookup.
     */
    public final ScrollView claimDetails;
    /**
     * Bound from R.id.claim_expert, one of the IDs without the claim_details_ prefix; it is still
     * required and is checked late in the chain.
     */
    public final LinearLayout claimExpert;
    /**
     * Like every TextView field here, it keeps whatever text the layout gives it; this class
     * copies no claim data into any view.
     */
    public final TextView claimNumber;
    public final TextView claimServiceDate;
    public final TextView claimServiceDateTitle;
    public final TextView claimStatus;
    public final TextView claimSubmittedDate;
    public final TextView claimType;
    /**
     * Not looked up by ID: bind passes the cast root both here and as rootView, so container and
     * getRoot() are always the same object.
     */
    public final FrameLayout container;
    public final CardView costBreakdown;
    /**
     * DepErrorView from R.id.claim_details_error_view; bind requires it to exist but never changes
     * its state or visibility.
     */
    public final DepErrorView errorView;
    /**
     * TextView from R.id.eob_link_tv, stored as found; this class applies no link or click
     * behaviour to it.
     */
    public final TextView eobLinkTv;
    public final ImageView itemPhoneIcon;
    public final TextView itemValue;
    /**
     * medicalLayout and pharmacyLayout are both required. bind has no optional lookups, so a
     * layout variant lacking either one cannot be bound.
     */
    public final LinearLayout medicalLayout;
    /**
     * The label and value for network discounts are separate TextViews with adjacent constructor
     * parameters, where a swapped argument in bind would still compile.
     */
    public final TextView networkDiscountsReductionsLabel;
    public final TextView networkDiscountsReductionsValue;
    /**
     * Three related views come from different IDs. The value TextView and the section LinearLayout
     * use claim_details_-prefixed IDs and are checked early, while the label uses
     * R.id.paid_by_another_source_label and is checked second to last.
     */
    public final TextView paidByAnotherSource;
    public final TextView paidByAnotherSourceLabel;
    public final LinearLayout paidByAnotherSourceSection;
    public final TextView paidByHealthPlanLabel;
    public final TextView paidByHealthPlanValue;
    public final TextView patientName;
    public final LinearLayout pharmacyLayout;
    public final TextView pharmacyName;
    /**
     * pharmacyNumberOfDays and pharmacyQuantity are plain TextViews; any numbers they show are set
     * as text by callers, not parsed or formatted here.
     */
    public final TextView pharmacyNumberOfDays;
    public final TextView pharmacyQuantity;
    /**
     * A nested binding rather than a raw view: bind finds the child at
     * R.id.claim_details_progress_spinner as a plain View and stores the result of
     * ProgressSpinnerBinding.bind for it.
     */
    public final ProgressSpinnerBinding progressSpinner;
    public final TextView provider;
    /**
     * Returned by getRoot(); the same FrameLayout is also exposed as container.
     */
    private final FrameLayout rootView;
    /**
     * RecyclerView from R.id.rv_claim_service_costs, the last lookup in the chain; this class sets
     * no adapter or layout manager on it.
     */
    public final RecyclerView rvClaimServiceCosts;
    public final TextView statusText;
    public final TextView submittedDateTitle;
    public final TextView totalValue;
    /**
     * A FrameLayout, not a Button, from R.id.claim_details_view_service_cost_button; any click
     * listener has to be set on it by the caller.
     */
    public final FrameLayout viewServiceCostButton;
    /**
     * The image and text of the view-service-cost area are bound separately from the FrameLayout
     * in viewServiceCostButton; all three are required.
     */
    public final ImageView viewServiceCostImage;
    public final TextView viewServiceCostText;
    public final TextView youMayOweValue;

    /**
     * Parameters follow bind's lookup order, not the field declaration order, with the unprefixed
     * IDs' views and container at the end. Many are TextView, so a misordered argument in bind
     * compiles and silently binds the wrong view.
     */
    private FragmentClaimDetailsBinding(FrameLayout rootView, ScrollView claimDetails, TextView claimNumber, TextView claimServiceDate, TextView claimServiceDateTitle, TextView claimStatus, TextView claimSubmittedDate, TextView claimType, CardView costBreakdown, DepErrorView errorView, LinearLayout medicalLayout, TextView networkDiscountsReductionsLabel, TextView networkDiscountsReductionsValue, TextView paidByAnotherSource, LinearLayout paidByAnotherSourceSection, TextView paidByHealthPlanLabel, TextView paidByHealthPlanValue, TextView patientName, LinearLayout pharmacyLayout, TextView pharmacyName, TextView pharmacyNumberOfDays, TextView pharmacyQuantity, ProgressSpinnerBinding progressSpinner, TextView provider, TextView statusText, TextView submittedDateTitle, TextView totalValue, FrameLayout viewServiceCostButton, ImageView viewServiceCostImage, TextView viewServiceCostText, TextView youMayOweValue, LinearLayout claimExpert, TextView eobLinkTv, ImageView itemPhoneIcon, TextView itemValue, TextView paidByAnotherSourceLabel, RecyclerView rvClaimServiceCosts, FrameLayout container) {
        this.rootView = rootView;
        this.claimDetails = claimDetails;
        this.claimNumber = claimNumber;
        this.claimServiceDate = claimServiceDate;
        this.claimServiceDateTitle = claimServiceDateTitle;
        this.claimStatus = claimStatus;
        this.claimSubmittedDate = claimSubmittedDate;
        this.claimType = claimType;
        this.costBreakdown = costBreakdown;
        this.errorView = errorView;
        this.medicalLayout = medicalLayout;
        this.networkDiscountsReductionsLabel = networkDiscountsReductionsLabel;
        this.networkDiscountsReductionsValue = networkDiscountsReductionsValue;
        this.paidByAnotherSource = paidByAnotherSource;
        this.paidByAnotherSourceSection = paidByAnotherSourceSection;
        this.paidByHealthPlanLabel = paidByHealthPlanLabel;
        this.paidByHealthPlanValue = paidByHealthPlanValue;
        this.patientName = patientName;
        this.pharmacyLayout = pharmacyLayout;
        this.pharmacyName = pharmacyName;
        this.pharmacyNumberOfDays = pharmacyNumberOfDays;
        this.pharmacyQuantity = pharmacyQuantity;
        this.progressSpinner = progressSpinner;
        this.provider = provider;
        this.statusText = statusText;
        this.submittedDateTitle = submittedDateTitle;
        this.totalValue = totalValue;
        this.viewServiceCostButton = viewServiceCostButton;
        this.viewServiceCostImage = viewServiceCostImage;
        this.viewServiceCostText = viewServiceCostText;
        this.youMayOweValue = youMayOweValue;
        this.claimExpert = claimExpert;
        this.eobLinkTv = eobLinkTv;
        this.itemPhoneIcon = itemPhoneIcon;
        this.itemValue = itemValue;
        this.paidByAnotherSourceLabel = paidByAnotherSourceLabel;
        this.rvClaimServiceCosts = rvClaimServiceCosts;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Expects the inflated fragment_claim_details root. Each lookup is nested inside the previous
     * null check, so the first absent ID ends the search and later views are never looked up.
     */
    public static FragmentClaimDetailsBinding bind(View view) {
        // i is reassigned before each lookup so that, on failure, it holds the ID just searched.
        // For example, if claim_details_cost_breakdown is missing, the seven views before it are
        // found, i equals R.id.claim_details_cost_breakdown, and the final message names that
        // resource.
        int i = R.id.claim_details;
        ScrollView scrollView = ViewBindings.findChildViewById(view, i);
        if (scrollView != null) {
            i = R.id.claim_details_claim_number;
            TextView textView = ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.claim_details_claim_service_date;
                TextView textView2 = ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.claim_details_claim_service_date_title;
                    TextView textView3 = ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.claim_details_claim_status;
                        TextView textView4 = ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            i = R.id.claim_details_claim_submitted_date;
                            TextView textView5 = ViewBindings.findChildViewById(view, i);
                            if (textView5 != null) {
                                i = R.id.claim_details_claim_type;
                                TextView textView6 = ViewBindings.findChildViewById(view, i);
                                if (textView6 != null) {
                                    i = R.id.claim_details_cost_breakdown;
                                    CardView cardView = ViewBindings.findChildViewById(view, i);
                                    if (cardView != null) {
                                        i = R.id.claim_details_error_view;
                                        // findChildViewById is generic and the type comes from the
                                        // assignment, so a view of another class under this ID
                                        // fails with ClassCastException, not the missing-view
                                        // exception.
                                        DepErrorView depErrorView = ViewBindings.findChildViewById(view, i);
                                        if (depErrorView != null) {
                                            i = R.id.claim_details_medical_layout;
                                            LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
                                            if (linearLayout != null) {
                                                i = R.id.claim_details_network_discounts_reductions_label;
                                                TextView textView7 = ViewBindings.findChildViewById(view, i);
                                                if (textView7 != null) {
                                                    i = R.id.claim_details_network_discounts_reductions_value;
                                                    TextView textView8 = ViewBindings.findChildViewById(view, i);
                                                    if (textView8 != null) {
                                                        i = R.id.claim_details_paid_by_another_source;
                                                        TextView textView9 = ViewBindings.findChildViewById(view, i);
                                                        if (textView9 != null) {
                                                            i = R.id.claim_details_paid_by_another_source_section;
                                                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, i);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.claim_details_paid_by_health_plan_label;
                                                                TextView textView10 = ViewBindings.findChildViewById(view, i);
                                                                if (textView10 != null) {
                                                                    i = R.id.claim_details_paid_by_health_plan_value;
                                                                    TextView textView11 = ViewBindings.findChildViewById(view, i);
                                                                    if (textView11 != null) {
                                                                        i = R.id.claim_details_patient_name;
                                                                        TextView textView12 = ViewBindings.findChildViewById(view, i);
                                                                        if (textView12 != null) {
                                                                            i = R.id.claim_details_pharmacy_layout;
                                                                            LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, i);
                                                                            if (linearLayout3 != null) {
                                                                                i = R.id.claim_details_pharmacy_name;
                                                                                TextView textView13 = ViewBindings.findChildViewById(view, i);
                                                                                if (textView13 != null) {
                                                                                    i = R.id.claim_details_pharmacy_number_of_days;
                                                                                    TextView textView14 = ViewBindings.findChildViewById(view, i);
                                                                                    if (textView14 != null) {
                                                                                        i = R.id.claim_details_pharmacy_quantity;
                                                                                        TextView textView15 = ViewBindings.findChildViewById(view, i);
                                                                                        if (textView15 != null) {
                                                                                            i = R.id.claim_details_progress_spinner;
                                                                                            // Fetched as a plain View because its binding class,
                                                                                            // not the view itself, is what gets stored.
                                                                                            View progressSpinnerView = ViewBindings.findChildViewById(view, i);
                                                                                            if (progressSpinnerView != null) {
                                                                                                // ProgressSpinnerBinding.bind runs before the
                                                                                                // remaining lookups; any exception it throws leaves
                                                                                                // this method directly, without the missing-view
                                                                                                // message below.
                                                                                                ProgressSpinnerBinding bind = ProgressSpinnerBinding.bind(progressSpinnerView);
                                                                                                i = R.id.claim_details_provider;
                                                                                                TextView textView16 = ViewBindings.findChildViewById(view, i);
                                                                                                if (textView16 != null) {
                                                                                                    i = R.id.claim_details_status_text_view;
                                                                                                    TextView textView17 = ViewBindings.findChildViewById(view, i);
                                                                                                    if (textView17 != null) {
                                                                                                        i = R.id.claim_details_submitted_date_title;
                                                                                                        TextView textView18 = ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView18 != null) {
                                                                                                            i = R.id.claim_details_total_value;
                                                                                                            TextView textView19 = ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView19 != null) {
                                                                                                                i = R.id.claim_details_view_service_cost_button;
                                                                                                                FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
                                                                                                                if (frameLayout != null) {
                                                                                                                    i = R.id.claim_details_view_service_cost_image;
                                                                                                                    ImageView imageView = ViewBindings.findChildViewById(view, i);
                                                                                                                    if (imageView != null) {
                                                                                                                        i = R.id.claim_details_view_service_cost_text_view;
                                                                                                                        TextView textView20 = ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView20 != null) {
                                                                                                                            i = R.id.claim_details_you_may_owe_value;
                                                                                                                            TextView textView21 = ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textView21 != null) {
                                                                                                                                // The remaining six IDs lack the claim_details_
                                                                                                                                // prefix but are required like the rest; missing any
                                                                                                                                // of them throws the same way.
                                                                                                                                i = R.id.claim_expert;
                                                                                                                                LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, i);
                                                                                                                                if (linearLayout4 != null) {
                                                                                                                                    i = R.id.eob_link_tv;
                                                                                                                                    TextView textView22 = ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (textView22 != null) {
                                                                                                                                        i = R.id.item_phone_icon;
                                                                                                                                        ImageView imageView2 = ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (imageView2 != null) {
                                                                                                                                            i = R.id.item_value;
                                                                                                                                            TextView textView23 = ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (textView23 != null) {
                                                                                                                                                i = R.id.paid_by_another_source_label;
                                                                                                                                                TextView textView24 = ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (textView24 != null) {
                                                                                                                                                    i = R.id.rv_claim_service_costs;
                                                                                                                                                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (recyclerView != null) {
                                                                                                                                                        // The root is cast only after every child is found;
                                                                                                                                                        // a root that is not a FrameLayout throws
                                                                                                                                                        // ClassCastException here.
                                                                                                                                                        FrameLayout frameLayout2 = (FrameLayout) view;
                                                                                                                                                        // frameLayout2 is passed first as rootView and last
                                                                                                                                                        // as container. bind here is the
                                                                                                                                                        // ProgressSpinnerBinding instance, not a flag, and
                                                                                                                                                        // the positional order must track the constructor
                                                                                                                                                        // exactly.
                                                                                                                                                        return new FragmentClaimDetailsBinding(frameLayout2, scrollView, textView, textView2, textView3, textView4, textView5, textView6, cardView, depErrorView, linearLayout, textView7, textView8, textView9, linearLayout2, textView10, textView11, textView12, linearLayout3, textView13, textView14, textView15, bind, textView16, textView17, textView18, textView19, frameLayout, imageView, textView20, textView21, linearLayout4, textView22, imageView2, textView23, textView24, recyclerView, frameLayout2);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the ID held in i into
        // a readable name in the package:type/entry form and throws Resources.NotFoundException if
        // the ID is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentClaimDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new FrameLayout itself; with true it would
        // return parent, and bind would then search the wrong view. parent is still passed so
        // layout params can be generated from it.
        View inflate = inflater.inflate(R.layout.fragment_claim_details, parent, false);
        // Attaching by hand keeps the binding pointing at the inflated root. parent must be
        // non-null when attachToParent is true, and since the view is added before bind runs, a
        // missing child throws with the view already in the parent.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
