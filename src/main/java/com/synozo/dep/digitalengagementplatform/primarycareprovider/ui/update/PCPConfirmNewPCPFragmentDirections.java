/*
 * Offers one navigation action without arguments, from the confirm-new-PCP screen to the address
 * confirmation step, identified only by its graph id.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.synozo.android.providerfinderil.R;

public class PCPConfirmNewPCPFragmentDirections {


    public static NavDirections actionToPcpMgAddressConfirmationStep() {
        return new ActionOnlyNavDirections(R.id.action_PCPConfirmNewPCPFragment_to_PcpMgAddressConfirmationStep);
    }

}
