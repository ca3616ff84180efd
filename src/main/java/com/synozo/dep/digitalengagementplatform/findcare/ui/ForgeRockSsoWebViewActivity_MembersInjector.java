/*
 * Stores a TokenManager in a ForgeRockSsoWebViewActivity's tokenManager field by direct
 * assignment, overwriting whatever the field held.
 */
package com.synozo.dep.digitalengagementplatform.findcare.ui;

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager;

public final class ForgeRockSsoWebViewActivity_MembersInjector {

    public static void injectTokenManager(ForgeRockSsoWebViewActivity forgeRockSsoWebViewActivity, TokenManager tokenManager) {
        forgeRockSsoWebViewActivity.tokenManager = tokenManager;
    }
}
