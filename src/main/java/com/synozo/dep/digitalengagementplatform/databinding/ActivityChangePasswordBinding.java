/*
 * Binds the change password screen, a LinearLayout root that holds the navigation bar, two
 * password fields, each with its TextInputLayout wrapper, submit and cancel buttons, several text
 * views and a PasswordRequirementsView. bind searches for twelve children in turn and throws on
 * the first absent one, naming it. The inflate overloads build the tree from
 * activity_change_password and then run the same bind, so a returned binding always has every
 * field set.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.common.BottomNavView;
import com.synozo.dep.digitalengagementplatform.components.PasswordRequirementsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * BottomNavView is the app's own navigation bar type; the binding only stores the reference.
     */
    @NonNull
    public final BottomNavView changePasswordBottomNav;

    @NonNull
    public final Button changePasswordCancelButton;

    /**
     * The edit text and its TextInputLayout wrapper are separate fields with separate ids, so code
     * can read the typed text from one and set error or hint state on the other.
     */
    @NonNull
    public final TextInputEditText currentPassword;

    @NonNull
    public final TextInputLayout currentPasswordInputLayout;

    @NonNull
    public final TextView changePasswordDescription;

    /**
     * This inner LinearLayout is a child found by id, distinct from rootView even though both
     * share a type.
     */
    @NonNull
    public final LinearLayout changePasswordLinearLayout;

    @NonNull
    public final TextInputEditText newPassword;

    @NonNull
    public final TextInputLayout newPasswordInputLayout;

    @NonNull
    public final Button changePasswordSubmitButton;

    @NonNull
    public final TextView changePasswordTitle;

    @NonNull
    public final TextView changingPasswordWarning;

    @NonNull
    public final PasswordRequirementsView passwordRequirements;

    private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavView changePasswordBottomNav,
            @NonNull Button changePasswordCancelButton,
            @NonNull TextInputEditText currentPassword,
            @NonNull TextInputLayout currentPasswordInputLayout,
            @NonNull TextView changePasswordDescription,
            @NonNull LinearLayout changePasswordLinearLayout,
            @NonNull TextInputEditText newPassword, @NonNull TextInputLayout newPasswordInputLayout,
            @NonNull Button changePasswordSubmitButton, @NonNull TextView changePasswordTitle,
            @NonNull TextView changingPasswordWarning,
            @NonNull PasswordRequirementsView passwordRequirements) {
        this.rootView = rootView;
        this.changePasswordBottomNav = changePasswordBottomNav;
        this.changePasswordCancelButton = changePasswordCancelButton;
        this.currentPassword = currentPassword;
        this.currentPasswordInputLayout = currentPasswordInputLayout;
        this.changePasswordDescription = changePasswordDescription;
        this.changePasswordLinearLayout = changePasswordLinearLayout;
        this.newPassword = newPassword;
        this.newPasswordInputLayout = newPasswordInputLayout;
        this.changePasswordSubmitButton = changePasswordSubmitButton;
        this.changePasswordTitle = changePasswordTitle;
        this.changingPasswordWarning = changingPasswordWarning;
        this.passwordRequirements = passwordRequirements;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup assigns id before searching, so at the break id holds the first view that
        // failed. For example, with the bottom nav and cancel button present but
        // change_password_current_password absent, the message names
        // change_password_current_password and the nine later lookups are skipped.
        missingId: {
            id = R.id.change_password_bottom_nav;
            BottomNavView changePasswordBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordBottomNav == null) {
                break missingId;
            }

            id = R.id.change_password_cancel_button;
            Button changePasswordCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordCancelButton == null) {
                break missingId;
            }

            // The current and new password fields are checked in the order current edit text,
            // current layout, description, inner layout, new edit text, new layout; the field
            // declaration order is what decides which missing view gets reported first.
            id = R.id.change_password_current_password;
            TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
            if (currentPassword == null) {
                break missingId;
            }

            id = R.id.change_password_current_password_input_layout;
            TextInputLayout currentPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordInputLayout == null) {
                break missingId;
            }

            id = R.id.change_password_description;
            TextView changePasswordDescription = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordDescription == null) {
                break missingId;
            }

            id = R.id.change_password_linear_layout;
            LinearLayout changePasswordLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordLinearLayout == null) {
                break missingId;
            }

            id = R.id.change_password_new_password;
            TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.change_password_new_password_input_layout;
            TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInputLayout == null) {
                break missingId;
            }

            id = R.id.change_password_submit_button;
            Button changePasswordSubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordSubmitButton == null) {
                break missingId;
            }

            id = R.id.change_password_title;
            TextView changePasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordTitle == null) {
                break missingId;
            }

            id = R.id.changing_password_warning;
            TextView changingPasswordWarning = ViewBindings.findChildViewById(rootView, id);
            if (changingPasswordWarning == null) {
                break missingId;
            }

            // PasswordRequirementsView is stored as a plain view; bind does no more than check it
            // exists and cast it to that type.
            id = R.id.password_requirements;
            PasswordRequirementsView passwordRequirements = ViewBindings.findChildViewById(rootView, id);
            if (passwordRequirements == null) {
                break missingId;
            }

            // The thirteen arguments follow the constructor's parameter order exactly; both
            // password fields share one type, so swapping current and new would compile and
            // silently cross the fields.
            return new ActivityChangePasswordBinding((LinearLayout) rootView, changePasswordBottomNav,
                    changePasswordCancelButton, currentPassword, currentPasswordInputLayout, changePasswordDescription,
                    changePasswordLinearLayout, newPassword, newPasswordInputLayout,
                    changePasswordSubmitButton, changePasswordTitle, changingPasswordWarning, passwordRequirements);
        }
        // The label block ends here, so this line runs only after a break, never after a
        // successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form creates the tree with no parent, so the root's layout params
        // come from the layout file's own attributes instead of a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root rather than the parent;
        // bind depends on that to find the children and cast the root.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
