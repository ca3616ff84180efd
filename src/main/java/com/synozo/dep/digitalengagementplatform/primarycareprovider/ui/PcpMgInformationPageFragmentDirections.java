/*
 * Declares no members, so it offers no navigation actions from this page.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

public class PcpMgInformationPageFragmentDirections {
}
