/*
 * Returns an argument-free navigation action whose id is action_to_pcpMgInformationPage in the
 * provider finder resources.
 */
package com.synozo.dep.digitalengagementplatform;

import androidx.navigation.NavDirections;

public class PcpNavGraphDirections {
    public static NavDirections toPcpMgInformationPage() {
        return new androidx.navigation.ActionOnlyNavDirections(com.synozo.android.providerfinderil.R.id.action_to_pcpMgInformationPage);
    }
}
