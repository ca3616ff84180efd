/*
 * Offers one navigation action without arguments, from the review-and-submit screen to the
 * confirmation screen, identified only by its graph id.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

public class PCPConfirmReviewAndSubmitFragmentDirections {


    public static NavDirections actionToPCPConfirmationFragment() {
        return new ActionOnlyNavDirections(R.id.action_PCPConfirmReviewAndSubmitFragment_to_PCPConfirmationFragment);
    }

}
