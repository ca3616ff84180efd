/*
 * Declares no members, so it offers no navigation actions from the confirmation screen.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update;

public class PCPConfirmationFragmentDirections {
}
