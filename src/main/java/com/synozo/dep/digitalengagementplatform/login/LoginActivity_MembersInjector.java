/*
 * Static helpers that write dependencies into six fields of a LoginActivity: two view-model
 * factories, secured preferences, a token manager, a biometric service and one further manager.
 * Each method is a single field assignment with no check and no return value. The methods
 * therefore work in any order, and each field stays unset until its own method has run.
 */
package com.synozo.dep.digitalengagementplatform.login;

import com.synozo.dep.digitalengagementplatform.authorize.TokenManager;
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences;
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModelFactory;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService;

public final class LoginActivity_MembersInjector {
  public static void injectLoginViewModelFactory(LoginActivity instance,
      LoginViewModelFactory loginViewModelFactory) {
    instance.loginViewModelFactory = loginViewModelFactory;
  }

  public static void injectSecuredPreferences(LoginActivity instance,
      SecuredPreferences securedPreferences) {
    instance.securedPreferences = securedPreferences;
  }

  public static void injectTokenManager(LoginActivity instance,
      TokenManager tokenManagerService) {
    // The parameter name differs from the field name; the value is stored in tokenManager.
    instance.tokenManager = tokenManagerService;
  }

  public static void injectDashboardGatewayViewModelFactory(LoginActivity instance,
      DashboardGatewayViewModelFactory dashboardGatewayViewModelFactory) {
    instance.dashboardGatewayViewModelFactory = dashboardGatewayViewModelFactory;
  }

  public static void injectBiometricService(LoginActivity instance,
      BiometricService biometricService) {
    instance.biometricService = biometricService;
  }

  public static void injectLaunchDarklyManager(LoginActivity instance,
      LaunchDarklyManager launchDarklyManager) {
    instance.launchDarklyManager = launchDarklyManager;
  }
}
