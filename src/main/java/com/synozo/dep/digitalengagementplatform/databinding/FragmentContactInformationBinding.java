/*
 * Binds the contact information layout, a ConstraintLayout tree, to typed public fields: text
 * views, plain views, nested ConstraintLayouts, a Barrier, a ScrollView, a DepErrorView and an
 * included progress spinner. inflate creates the tree from R.layout.fragment_contact_information
 * and passes it to bind. bind resolves the children one by one in alphabetical ID order and stops
 * at the first absent one. Only a complete set reaches the private constructor, and the final
 * fields then stay fixed for the binding's lifetime.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.DepErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContactInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a ConstraintLayout Barrier, so the view under address_barrier must be that class
     * or bind throws ClassCastException.
     */
    @NonNull
    public final Barrier addressBarrier;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final TextView addressLine1;

    @NonNull
    public final TextView addressLine2;

    /**
     * This scroll view is a child, not the root; getRoot returns the enclosing ConstraintLayout
     * instead.
     */
    @NonNull
    public final ScrollView dataView;

    @NonNull
    public final TextView emailAddress;

    @NonNull
    public final TextView emailAddressDescription;

    @NonNull
    public final TextView emailAddressHeader;

    @NonNull
    public final TextView emailLabel;

    /**
     * emailLayout and phoneLayout are ConstraintLayouts nested below the root; bind resolves them
     * by ID like any other child, and views inside them are still found because each child's
     * findViewById searches its whole subtree.
     */
    @NonNull
    public final ConstraintLayout emailLayout;

    @NonNull
    public final DepErrorView errorView;

    /**
     * greySeparator, line1, line2, line3 and phoneFooterDivider are typed as plain View, so their
     * IDs may sit on any view class.
     */
    @NonNull
    public final View greySeparator;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final TextView mailingAddressDescription;

    @NonNull
    public final TextView mailingAddressHeader;

    @NonNull
    public final TextView memberName;

    @NonNull
    public final TextView mobilePhoneLabel;

    @NonNull
    public final TextView mobilePhoneNumber;

    @NonNull
    public final TextView noMailingAddressOnFile;

    @NonNull
    public final TextView phoneFooter;

    @NonNull
    public final View phoneFooterDivider;

    @NonNull
    public final ConstraintLayout phoneLayout;

    @NonNull
    public final TextView phoneNumberDescription;

    @NonNull
    public final TextView phoneNumberHeader;

    @NonNull
    public final TextView primaryPhoneLabel;

    @NonNull
    public final TextView primaryPhoneNumber;

    /**
     * The only included layout here, wrapped in its own ProgressSpinnerBinding rather than exposed
     * as a raw View.
     */
    @NonNull
    public final ProgressSpinnerBinding progressSpinner;

    /**
     * Only bind calls this; the arguments are stored one to one, in the same order as the fields,
     * with no null checks beyond the annotations.
     */
    private FragmentContactInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier addressBarrier, @NonNull TextView addressLabel,
            @NonNull TextView addressLine1, @NonNull TextView addressLine2,
            @NonNull ScrollView dataView, @NonNull TextView emailAddress,
            @NonNull TextView emailAddressDescription, @NonNull TextView emailAddressHeader,
            @NonNull TextView emailLabel, @NonNull ConstraintLayout emailLayout,
            @NonNull DepErrorView errorView, @NonNull View greySeparator, @NonNull View line1,
            @NonNull View line2, @NonNull View line3,
            @NonNull TextView mailingAddressDescription, @NonNull TextView mailingAddressHeader,
            @NonNull TextView memberName, @NonNull TextView mobilePhoneLabel,
            @NonNull TextView mobilePhoneNumber, @NonNull TextView noMailingAddressOnFile,
            @NonNull TextView phoneFooter, @NonNull View phoneFooterDivider,
            @NonNull ConstraintLayout phoneLayout, @NonNull TextView phoneNumberDescription,
            @NonNull TextView phoneNumberHeader, @NonNull TextView primaryPhoneLabel,
            @NonNull TextView primaryPhoneNumber,
            @NonNull ProgressSpinnerBinding progressSpinner) {
        this.rootView = rootView;
        this.addressBarrier = addressBarrier;
        this.addressLabel = addressLabel;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.dataView = dataView;
        this.emailAddress = emailAddress;
        this.emailAddressDescription = emailAddressDescription;
        this.emailAddressHeader = emailAddressHeader;
        this.emailLabel = emailLabel;
        this.emailLayout = emailLayout;
        this.errorView = errorView;
        this.greySeparator = greySeparator;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.mailingAddressDescription = mailingAddressDescription;
        this.mailingAddressHeader = mailingAddressHeader;
        this.memberName = memberName;
        this.mobilePhoneLabel = mobilePhoneLabel;
        this.mobilePhoneNumber = mobilePhoneNumber;
        this.noMailingAddressOnFile = noMailingAddressOnFile;
        this.phoneFooter = phoneFooter;
        this.phoneFooterDivider = phoneFooterDivider;
        this.phoneLayout = phoneLayout;
        this.phoneNumberDescription = phoneNumberDescription;
        this.phoneNumberHeader = phoneNumberHeader;
        this.primaryPhoneLabel = primaryPhoneLabel;
        this.primaryPhoneNumber = primaryPhoneNumber;
        this.progressSpinner = progressSpinner;
    }

    /**
     * Returns the ConstraintLayout root captured in bind, typed concretely rather than as View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; parent only shapes the layout parameters, and
        // attachToParent decides whether addView runs, which throws NullPointerException if parent
        // is null.
        View root = inflater.inflate(R.layout.fragment_contact_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws while the new root is already a
        // child of parent.
        return bind(root);
    }

    /**
     * Accepts any View, but child lookups search only beneath rootView, so an ID placed on the
     * root itself counts as missing.
     */
    @NonNull
    public static FragmentContactInformationBinding bind(@NonNull View rootView) {
        int id;
        // Every failure path breaks out of this labeled block with id still holding the ID just
        // tried, and the code after the block turns that ID into the exception message.
        missingId: {
            id = R.id.address_barrier;
            // The generic lookup is cast to Barrier at this assignment; a different class under
            // this ID throws ClassCastException rather than reaching the missing-view path.
            Barrier addressBarrier = ViewBindings.findChildViewById(rootView, id);
            if (addressBarrier == null) {
                break missingId;
            }

            id = R.id.address_label;
            TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
            if (addressLabel == null) {
                break missingId;
            }

            id = R.id.address_line_1;
            TextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (addressLine1 == null) {
                break missingId;
            }

            id = R.id.address_line_2;
            TextView addressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (addressLine2 == null) {
                break missingId;
            }

            id = R.id.data_view;
            // As with every lookup here, a null result, for example when data_view is absent,
            // skips all later lookups, so none of the views after it are checked.
            ScrollView dataView = ViewBindings.findChildViewById(rootView, id);
            if (dataView == null) {
                break missingId;
            }

            id = R.id.email_address;
            TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
            if (emailAddress == null) {
                break missingId;
            }

            id = R.id.email_address_description;
            TextView emailAddressDescription = ViewBindings.findChildViewById(rootView, id);
            if (emailAddressDescription == null) {
                break missingId;
            }

            id = R.id.email_address_header;
            TextView emailAddressHeader = ViewBindings.findChildViewById(rootView, id);
            if (emailAddressHeader == null) {
                break missingId;
            }

            id = R.id.email_label;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.email_layout;
            ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.error_view;
            DepErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.grey_separator;
            // Any view class satisfies this lookup; only absence stops binding.
            View greySeparator = ViewBindings.findChildViewById(rootView, id);
            if (greySeparator == null) {
                break missingId;
            }

            id = R.id.line_1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line_2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line_3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.mailing_address_description;
            TextView mailingAddressDescription = ViewBindings.findChildViewById(rootView, id);
            if (mailingAddressDescription == null) {
                break missingId;
            }

            id = R.id.mailing_address_header;
            TextView mailingAddressHeader = ViewBindings.findChildViewById(rootView, id);
            if (mailingAddressHeader == null) {
                break missingId;
            }

            id = R.id.member_name;
            TextView memberName = ViewBindings.findChildViewById(rootView, id);
            if (memberName == null) {
                break missingId;
            }

            id = R.id.mobile_phone_label;
            TextView mobilePhoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhoneLabel == null) {
                break missingId;
            }

            id = R.id.mobile_phone_number;
            TextView mobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhoneNumber == null) {
                break missingId;
            }

            id = R.id.no_mailing_address_on_file;
            TextView noMailingAddressOnFile = ViewBindings.findChildViewById(rootView, id);
            if (noMailingAddressOnFile == null) {
                break missingId;
            }

            id = R.id.phone_footer;
            TextView phoneFooter = ViewBindings.findChildViewById(rootView, id);
            if (phoneFooter == null) {
                break missingId;
            }

            id = R.id.phone_footer_divider;
            View phoneFooterDivider = ViewBindings.findChildViewById(rootView, id);
            if (phoneFooterDivider == null) {
                break missingId;
            }

            // phone_layout is cast to ConstraintLayout here, so changing that container's class in
            // the layout throws ClassCastException.
            id = R.id.phone_layout;
            ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.phone_number_description;
            TextView phoneNumberDescription = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberDescription == null) {
                break missingId;
            }

            id = R.id.phone_number_header;
            TextView phoneNumberHeader = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberHeader == null) {
                break missingId;
            }

            id = R.id.primary_phone_label;
            TextView primaryPhoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (primaryPhoneLabel == null) {
                break missingId;
            }

            id = R.id.primary_phone_number;
            TextView primaryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (primaryPhoneNumber == null) {
                break missingId;
            }

            // The progress spinner is resolved last; its include root must be present before
            // ProgressSpinnerBinding.bind runs, and an exception from that nested bind propagates
            // unchanged.
            id = R.id.progress_spinner;
            View progressSpinner = ViewBindings.findChildViewById(rootView, id);
            if (progressSpinner == null) {
                break missingId;
            }
            ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

            // The root has no ID check; the cast alone requires the top-level view to be a
            // ConstraintLayout and otherwise throws ClassCastException after all children were
            // found.
            return new FragmentContactInformationBinding((ConstraintLayout) rootView, addressBarrier,
                    addressLabel, addressLine1, addressLine2, dataView, emailAddress,
                    emailAddressDescription, emailAddressHeader, emailLabel, emailLayout, errorView,
                    greySeparator, line1, line2, line3, mailingAddressDescription,
                    mailingAddressHeader, memberName, mobilePhoneLabel, mobilePhoneNumber,
                    noMailingAddressOnFile, phoneFooter, phoneFooterDivider, phoneLayout,
                    phoneNumberDescription, phoneNumberHeader, primaryPhoneLabel,
                    primaryPhoneNumber, binding_progressSpinner);
        }
        // getResourceName converts the saved ID into its package:type/entry name, so a layout
        // without primary_phone_number yields a message ending in id/primary_phone_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
