/*
 * Exposes one navigation action, toRegisterAccount, which carries no arguments.
 */
package com.synozo.dep.digitalengagementplatform.registration.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

public class VerifyMembershipFragmentDirections {

    /**
     * Method to Navigate to Register Account
     */
    public static NavDirections toRegisterAccount() {
        // Each call returns a new ActionOnlyNavDirections wrapping only the R.id.toRegisterAccount
        // action id, with an empty argument bundle.
        return new ActionOnlyNavDirections(R.id.toRegisterAccount);
    }
}
