/*
 * Declares no navigation actions, so it has no members to call.
 */
package com.synozo.dep.digitalengagementplatform.common;

public class VerifyEmailFragmentDirections {
}
