/*
 * Assigns a token manager and a feature manager straight into an EmbeddedWebViewActivity's fields;
 * either setter may run first, and a null activity throws NullPointerException.
 */
package com.synozo.dep.digitalengagementplatform.common;

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager;
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager;

public final class EmbeddedWebViewActivity_MembersInjector {
  public static void injectTokenManager(EmbeddedWebViewActivity instance,
      TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  public static void injectFeatureManager(EmbeddedWebViewActivity instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
