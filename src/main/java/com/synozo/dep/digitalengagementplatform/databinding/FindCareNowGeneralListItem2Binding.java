/*
 * Binds a general-care list row made of address, name, phone number and description TextViews
 * under a LinearLayout root. inflate creates the row from find_care_now_general_list_item2
 * unattached, adds it to the parent only when z is true, and then binds it. bind checks each child
 * in a fixed order and throws at the first one absent, so a returned binding has all four fields
 * set.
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

public final class FindCareNowGeneralListItem2Binding implements ViewBinding {
    public final TextView findCareGeneralAddress;
    public final TextView findCareGeneralName;
    public final TextView findCareGeneralPcpPhoneNumber;
    public final TextView findCareNowGeneralDescription;
    private final LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parameter order matches the lookup order in bind, and each TextView is assigned to the field
     * matching its id.
     */
    private FindCareNowGeneralListItem2Binding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.findCareGeneralAddress = textView;
        this.findCareGeneralName = textView2;
        this.findCareGeneralPcpPhoneNumber = textView3;
        this.findCareNowGeneralDescription = textView4;
    }

    public static FindCareNowGeneralListItem2Binding bind(View view) {
        // Holds the id of the view currently looked up, for the error message
        int i = R.id.find_care_general_address;
        TextView textView = ViewBindings.findChildViewById(view, R.id.find_care_general_address);
        if (textView != null) {
            i = R.id.find_care_general_name;
            TextView textView2 = ViewBindings.findChildViewById(view, R.id.find_care_general_name);
            if (textView2 != null) {
                i = R.id.find_care_general_pcp_phone_number;
                TextView textView3 = ViewBindings.findChildViewById(view, R.id.find_care_general_pcp_phone_number);
                if (textView3 != null) {
                    i = R.id.find_care_now_general_description;
                    TextView textView4 = ViewBindings.findChildViewById(view, R.id.find_care_now_general_description);
                    if (textView4 != null) {
                        // The root is cast to LinearLayout only after all four children are found.
                        return new FindCareNowGeneralListItem2Binding((LinearLayout) view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        // Example: if the address and name exist but the phone number view does not, i holds
        // find_care_general_pcp_phone_number and the description lookup never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FindCareNowGeneralListItem2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.find_care_now_general_list_item2, viewGroup, false);
        // Binding runs after the optional addView, on the inflated row, so children are found the
        // same way whether or not it was attached.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
