/*
 * Holds no navigation actions; the class declares no members.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui;

public class PreAuthReferralTabFragmentDirections {
}
