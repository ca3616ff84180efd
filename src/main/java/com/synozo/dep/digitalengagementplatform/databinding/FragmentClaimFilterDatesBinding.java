/*
 * Binds the claim date filter layout, a RadioGroup root holding eight date-range RadioButtons.
 * inflate creates the layout detached and passes it to bind. bind looks up each button by ID in a
 * fixed order and builds the holder only when all are present; otherwise it throws a
 * NullPointerException naming the first ID not found. The root group is cast rather than looked
 * up, and it fills both rootView and dateRadioGroup.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentClaimFilterDatesBinding implements ViewBinding {
    public final RadioButton allDates;
    public final RadioButton currentYear;
    public final RadioButton customDateRange;
    /**
     * Same object as rootView, since bind passes the cast root for both; reading the checked
     * button through either reference queries one group.
     */
    public final RadioGroup dateRadioGroup;
    public final RadioButton lastSevenDays;
    public final RadioButton lastSixMonths;
    public final RadioButton lastSixtyDays;
    public final RadioButton lastThirtyDays;
    public final RadioButton previousYear;
    private final RadioGroup rootView;

    @Override
    public RadioGroup getRoot() {
        return this.rootView;
    }

    private FragmentClaimFilterDatesBinding(RadioGroup rootView, RadioButton allDates, RadioButton currentYear, RadioButton customDateRange, RadioGroup dateRadioGroup, RadioButton lastSevenDays, RadioButton lastSixMonths, RadioButton lastSixtyDays, RadioButton lastThirtyDays, RadioButton previousYear) {
        this.rootView = rootView;
        this.allDates = allDates;
        this.currentYear = currentYear;
        this.customDateRange = customDateRange;
        this.dateRadioGroup = dateRadioGroup;
        this.lastSevenDays = lastSevenDays;
        this.lastSixMonths = lastSixMonths;
        this.lastSixtyDays = lastSixtyDays;
        this.lastThirtyDays = lastThirtyDays;
        this.previousYear = previousYear;
    }

    public static FragmentClaimFilterDatesBinding bind(View view) {
        // i tracks the ID being searched, so the exception names the first missing one. For
        // example, if last_sixty_days is absent, the five buttons before it are found, i equals
        // R.id.last_sixty_days, and the message names that resource.
        int i = R.id.all_dates;
        RadioButton radioButton = ViewBindings.findChildViewById(view, i);
        if (radioButton != null) {
            i = R.id.current_year;
            RadioButton radioButton2 = ViewBindings.findChildViewById(view, i);
            if (radioButton2 != null) {
                i = R.id.custom_date_range;
                RadioButton radioButton3 = ViewBindings.findChildViewById(view, i);
                if (radioButton3 != null) {
                    // The cast sits mid-chain: it runs only after the first three buttons are
                    // found, and a root that is not a RadioGroup throws ClassCastException before
                    // the remaining five lookups.
                    RadioGroup radioGroup = (RadioGroup) view;
                    i = R.id.last_seven_days;
                    RadioButton radioButton4 = ViewBindings.findChildViewById(view, i);
                    if (radioButton4 != null) {
                        i = R.id.last_six_months;
                        RadioButton radioButton5 = ViewBindings.findChildViewById(view, i);
                        if (radioButton5 != null) {
                            i = R.id.last_sixty_days;
                            RadioButton radioButton6 = ViewBindings.findChildViewById(view, i);
                            if (radioButton6 != null) {
                                i = R.id.last_thirty_days;
                                RadioButton radioButton7 = ViewBindings.findChildViewById(view, i);
                                if (radioButton7 != null) {
                                    i = R.id.previous_year;
                                    RadioButton radioButton8 = ViewBindings.findChildViewById(view, i);
                                    if (radioButton8 != null) {
                                        // radioGroup appears twice, as rootView and as
                                        // dateRadioGroup. The argument order must match the
                                        // constructor exactly, because the eight buttons share one
                                        // type and a swap would still compile.
                                        return new FragmentClaimFilterDatesBinding(radioGroup, radioButton, radioButton2, radioButton3, radioGroup, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentClaimFilterDatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the RadioGroup itself, which bind needs as its
        // root; attaching happens by hand below when requested.
        View inflate = inflater.inflate(R.layout.fragment_claim_filter_dates, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
