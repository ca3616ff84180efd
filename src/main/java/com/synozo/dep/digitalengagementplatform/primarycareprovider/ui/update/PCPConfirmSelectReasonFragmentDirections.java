/*
 * Offers one navigation action without arguments, from the select-reason screen to the
 * review-and-submit screen, identified only by its graph id.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

public class PCPConfirmSelectReasonFragmentDirections {


    public static NavDirections actionToPCPConfirmReviewAndSubmitFragment() {
        return new ActionOnlyNavDirections(R.id.action_PCPConfirmSelectReasonFragment_to_PCPConfirmReviewAndSubmitFragment);
    }

}
