/*
 * Offers one navigation action without arguments, from the address confirmation step to the
 * select-reason screen, identified only by its graph id.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

public class PcpMgAddressConfirmationStepDirections {


    public static NavDirections actionToPCPConfirmSelectReasonFragment() {
        return new ActionOnlyNavDirections(R.id.action_PcpMgAddressConfirmationStep_to_PCPConfirmSelectReasonFragment);
    }

}
