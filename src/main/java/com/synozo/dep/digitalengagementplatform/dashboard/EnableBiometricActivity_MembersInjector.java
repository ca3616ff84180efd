/*
 * Writes the secured-preferences store and the biometric service into an EnableBiometricActivity
 * through two independent static setters that hold no state.
 */
package com.synozo.dep.digitalengagementplatform.dashboard;

import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences;
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService;

public final class EnableBiometricActivity_MembersInjector {
  /**
   * A direct field write with no null check, so a later read sees exactly what was passed here.
   */
  public static void injectSecuredPreferences(EnableBiometricActivity instance,
      SecuredPreferences securedPreferences) {
    instance.securedPreferences = securedPreferences;
  }

  public static void injectBiometricService(EnableBiometricActivity instance,
      BiometricService biometricService) {
    instance.biometricService = biometricService;
  }
}
