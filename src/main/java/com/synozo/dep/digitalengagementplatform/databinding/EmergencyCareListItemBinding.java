/*
 * Holds five TextViews of an emergency care list row under a LinearLayout root. inflate builds the
 * row from emergency_care_list_item without attaching it, adds it to the parent only when asked,
 * and then calls bind. bind looks up each TextView by id in a fixed order and fails on the first
 * absent one, so every field of a returned binding is non-null.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class EmergencyCareListItemBinding implements ViewBinding {
    public final TextView findCareEmergencyAddress;
    public final TextView findCareNowEmergencyCareLocationName;
    public final TextView findCareNowEmergencyHeaderWithDollars;
    public final TextView findCareNowEmergencyLocationDistance;
    public final TextView findCareNowEmergencyLocationPhoneNumber;
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments follow the order of the lookups in bind: address, location name, header, distance,
     * then phone number.
     */
    private EmergencyCareListItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = linearLayout;
        this.findCareEmergencyAddress = textView;
        this.findCareNowEmergencyCareLocationName = textView2;
        this.findCareNowEmergencyHeaderWithDollars = textView3;
        this.findCareNowEmergencyLocationDistance = textView4;
        this.findCareNowEmergencyLocationPhoneNumber = textView5;
    }

    public static EmergencyCareListItemBinding bind(View view) {
        // Holds the id of the view currently looked up, for the error message
        int i = R.id.find_care_emergency_address;
        TextView textView = ViewBindings.findChildViewById(view, R.id.find_care_emergency_address);
        if (textView != null) {
            i = R.id.find_care_now_emergency_care_location_name;
            TextView textView2 = ViewBindings.findChildViewById(view, R.id.find_care_now_emergency_care_location_name);
            if (textView2 != null) {
                i = R.id.find_care_now_emergency_header_with_dollars;
                TextView textView3 = ViewBindings.findChildViewById(view, R.id.find_care_now_emergency_header_with_dollars);
                if (textView3 != null) {
                    i = R.id.find_care_now_emergency_location_distance;
                    TextView textView4 = ViewBindings.findChildViewById(view, R.id.find_care_now_emergency_location_distance);
                    if (textView4 != null) {
                        i = R.id.find_care_now_emergency_location_phone_number;
                        TextView textView5 = ViewBindings.findChildViewById(view, R.id.find_care_now_emergency_location_phone_number);
                        if (textView5 != null) {
                            // The root is cast only after all five children are found, so a
                            // missing child is reported before a root of the wrong type would be.
                            return new EmergencyCareListItemBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        // Example: if the first three lookups succeed and the distance view is missing, i holds
        // find_care_now_emergency_location_distance and the phone number lookup is skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static EmergencyCareListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent together with false lets the inflater use the parent to create layout
        // parameters for the row without adding it; adding is left to the z check below.
        View inflate = layoutInflater.inflate(R.layout.emergency_care_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
