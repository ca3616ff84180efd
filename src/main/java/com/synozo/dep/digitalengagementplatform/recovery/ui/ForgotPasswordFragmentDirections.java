/*
 * Declares no members, so it provides no navigation actions and exists only as an empty type.
 */
package com.synozo.dep.digitalengagementplatform.recovery.ui;

public class ForgotPasswordFragmentDirections {
}
