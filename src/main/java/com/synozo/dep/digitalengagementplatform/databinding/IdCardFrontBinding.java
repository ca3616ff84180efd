/*
 * Collects typed references to the views on the front of the ID card layout: a guideline, divider
 * views, a logo, and text views for member name, ID number, group number, dependents, product
 * type, RxBin and RxPcn. inflate creates the layout and passes its root to bind. bind looks up
 * eighteen children by id in a fixed order and calls the private constructor only after all of
 * them are found. A missing child aborts the whole bind with a NullPointerException naming the
 * first absent id, so no binding is returned with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class IdCardFrontBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Guideline is a ConstraintLayout helper view; it is found by id like any other child even
     * though the root is a FrameLayout.
     */
    @NonNull
    public final Guideline centerGuideline;

    /**
     * Dependents and group number bind only a value view; no matching title fields are looked up
     * for them.
     */
    @NonNull
    public final TextView idCardDependentsValue;

    @NonNull
    public final TextView idCardGroupNumberValue;

    @NonNull
    public final TextView idCardIdNumberTitle;

    @NonNull
    public final TextView idCardIdNumberValue;

    /**
     * The divider fields are typed as plain View, so bind accepts any view class under these ids
     * and callers get only View methods such as setVisibility.
     */
    @NonNull
    public final View idCardLeftDividerBelowGroupNumber;

    @NonNull
    public final View idCardLeftDividerBelowIdNumber;

    @NonNull
    public final View idCardLeftDividerBelowLogo;

    /**
     * The front logo is bound here as an ImageView; the back side's logo belongs to
     * IdCardBackBinding.
     */
    @NonNull
    public final ImageView idCardLogoFront;

    @NonNull
    public final TextView idCardMemberNameTitle;

    @NonNull
    public final TextView idCardMemberNameValue;

    @NonNull
    public final TextView idCardProductType;

    @NonNull
    public final View idCardRightDividerBelowGroupNumber;

    @NonNull
    public final View idCardRightDividerBelowIdNumber;

    @NonNull
    public final TextView idCardRxBinTitle;

    @NonNull
    public final TextView idCardRxBinValue;

    @NonNull
    public final TextView idCardRxPcnTitle;

    @NonNull
    public final TextView idCardRxPcnValue;

    /**
     * Private, so bind is the only way to build an instance, and every argument has been checked
     * non-null before it gets here.
     */
    private IdCardFrontBinding(
            @NonNull FrameLayout rootView,
            @NonNull Guideline centerGuideline,
            @NonNull TextView idCardDependentsValue,
            @NonNull TextView idCardGroupNumberValue,
            @NonNull TextView idCardIdNumberTitle,
            @NonNull TextView idCardIdNumberValue,
            @NonNull View idCardLeftDividerBelowGroupNumber,
            @NonNull View idCardLeftDividerBelowIdNumber,
            @NonNull View idCardLeftDividerBelowLogo,
            @NonNull ImageView idCardLogoFront,
            @NonNull TextView idCardMemberNameTitle,
            @NonNull TextView idCardMemberNameValue,
            @NonNull TextView idCardProductType,
            @NonNull View idCardRightDividerBelowGroupNumber,
            @NonNull View idCardRightDividerBelowIdNumber,
            @NonNull TextView idCardRxBinTitle,
            @NonNull TextView idCardRxBinValue,
            @NonNull TextView idCardRxPcnTitle,
            @NonNull TextView idCardRxPcnValue
    ) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.idCardDependentsValue = idCardDependentsValue;
        this.idCardGroupNumberValue = idCardGroupNumberValue;
        this.idCardIdNumberTitle = idCardIdNumberTitle;
        this.idCardIdNumberValue = idCardIdNumberValue;
        this.idCardLeftDividerBelowGroupNumber = idCardLeftDividerBelowGroupNumber;
        this.idCardLeftDividerBelowIdNumber = idCardLeftDividerBelowIdNumber;
        this.idCardLeftDividerBelowLogo = idCardLeftDividerBelowLogo;
        this.idCardLogoFront = idCardLogoFront;
        this.idCardMemberNameTitle = idCardMemberNameTitle;
        this.idCardMemberNameValue = idCardMemberNameValue;
        this.idCardProductType = idCardProductType;
        this.idCardRightDividerBelowGroupNumber = idCardRightDividerBelowGroupNumber;
        this.idCardRightDividerBelowIdNumber = idCardRightDividerBelowIdNumber;
        this.idCardRxBinTitle = idCardRxBinTitle;
        this.idCardRxBinValue = idCardRxBinValue;
        this.idCardRxPcnTitle = idCardRxPcnTitle;
        this.idCardRxPcnValue = idCardRxPcnValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that was passed to bind, so the views in the fields are
        // descendants of this root.
        return rootView;
    }

    @NonNull
    public static IdCardFrontBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToParent false, parent may be null and the root comes back detached; with
        // true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.id_card_front, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IdCardFrontBinding bind(@NonNull View rootView) {
        // Always holds the last id searched, which the code after the labeled block turns into a
        // resource name for the error.
        int id;
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so if both
            // center_guideline and id_card_rxpcn_value are missing, only center_guideline is
            // reported.
            id = R.id.center_guideline;
            // findChildViewById is generic, so this assignment inserts a cast to Guideline; a view
            // of another class under this id throws ClassCastException instead of taking the
            // missing-id path.
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.id_card_dependents_value;
            TextView idCardDependentsValue = ViewBindings.findChildViewById(rootView, id);
            if (idCardDependentsValue == null) {
                break missingId;
            }

            id = R.id.id_card_group_number_value;
            TextView idCardGroupNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (idCardGroupNumberValue == null) {
                break missingId;
            }

            id = R.id.id_card_id_number_title;
            TextView idCardIdNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (idCardIdNumberTitle == null) {
                break missingId;
            }

            id = R.id.id_card_id_number_value;
            TextView idCardIdNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (idCardIdNumberValue == null) {
                break missingId;
            }

            id = R.id.id_card_left_divider_below_group_number;
            // Typed View, so no class cast can fail here; only absence stops the bind.
            View idCardLeftDividerBelowGroupNumber = ViewBindings.findChildViewById(rootView, id);
            if (idCardLeftDividerBelowGroupNumber == null) {
                break missingId;
            }

            id = R.id.id_card_left_divider_below_id_number;
            View idCardLeftDividerBelowIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (idCardLeftDividerBelowIdNumber == null) {
                break missingId;
            }

            id = R.id.id_card_left_divider_below_logo;
            View idCardLeftDividerBelowLogo = ViewBindings.findChildViewById(rootView, id);
            if (idCardLeftDividerBelowLogo == null) {
                break missingId;
            }

            id = R.id.id_card_logo_front;
            ImageView idCardLogoFront = ViewBindings.findChildViewById(rootView, id);
            if (idCardLogoFront == null) {
                break missingId;
            }

            id = R.id.id_card_member_name_title;
            TextView idCardMemberNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (idCardMemberNameTitle == null) {
                break missingId;
            }

            id = R.id.id_card_member_name_value;
            TextView idCardMemberNameValue = ViewBindings.findChildViewById(rootView, id);
            if (idCardMemberNameValue == null) {
                break missingId;
            }

            id = R.id.id_card_product_type;
            TextView idCardProductType = ViewBindings.findChildViewById(rootView, id);
            if (idCardProductType == null) {
                break missingId;
            }

            id = R.id.id_card_right_divider_below_group_number;
            View idCardRightDividerBelowGroupNumber = ViewBindings.findChildViewById(rootView, id);
            if (idCardRightDividerBelowGroupNumber == null) {
                break missingId;
            }

            id = R.id.id_card_right_divider_below_id_number;
            View idCardRightDividerBelowIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (idCardRightDividerBelowIdNumber == null) {
                break missingId;
            }

            // RxBin and RxPcn each bind a title view and a value view, four lookups in all, and
            // each one is required.
            id = R.id.id_card_rxbin_title;
            TextView idCardRxBinTitle = ViewBindings.findChildViewById(rootView, id);
            if (idCardRxBinTitle == null) {
                break missingId;
            }

            id = R.id.id_card_rxbin_value;
            TextView idCardRxBinValue = ViewBindings.findChildViewById(rootView, id);
            if (idCardRxBinValue == null) {
                break missingId;
            }

            id = R.id.id_card_rxpcn_title;
            TextView idCardRxPcnTitle = ViewBindings.findChildViewById(rootView, id);
            if (idCardRxPcnTitle == null) {
                break missingId;
            }

            id = R.id.id_card_rxpcn_value;
            TextView idCardRxPcnValue = ViewBindings.findChildViewById(rootView, id);
            if (idCardRxPcnValue == null) {
                break missingId;
            }

            // Every local here was checked non-null above; the root cast throws ClassCastException
            // if the layout root is not a FrameLayout.
            return new IdCardFrontBinding((FrameLayout) rootView, centerGuideline,
                    idCardDependentsValue, idCardGroupNumberValue, idCardIdNumberTitle,
                    idCardIdNumberValue, idCardLeftDividerBelowGroupNumber,
                    idCardLeftDividerBelowIdNumber, idCardLeftDividerBelowLogo, idCardLogoFront,
                    idCardMemberNameTitle, idCardMemberNameValue, idCardProductType,
                    idCardRightDividerBelowGroupNumber, idCardRightDividerBelowIdNumber,
                    idCardRxBinTitle, idCardRxBinValue, idCardRxPcnTitle, idCardRxPcnValue);
        }
        // getResourceName returns the fully qualified package:type/entry form, so if
        // id_card_logo_front is the first absent view, the message ends with a name of the form
        // package:id/id_card_logo_front.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
