/*
 * Gives a ClaimDetailsFragment its TokenManager by assigning the passed object straight to the
 * fragment's tokenManager field.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details;

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager;

public final class ClaimDetailsFragment_MembersInjector {
  public static void injectTokenManager(ClaimDetailsFragment instance, TokenManager factory) {
    instance.tokenManager = factory;
  }
}
