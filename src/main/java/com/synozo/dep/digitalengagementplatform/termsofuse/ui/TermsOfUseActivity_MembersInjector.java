/*
 * Fills four fields of an existing TermsOfUseActivity: its terms-of-use and dashboard gateway
 * view-model factories, its secured preferences and its biometric service. Each static method is a
 * plain field assignment with no checks, so a null argument is stored as is. The methods are
 * independent and can run in any order, but all must finish before the activity uses those fields.
 */
package com.synozo.dep.digitalengagementplatform.termsofuse.ui;

import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences;
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModelFactory;
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService;
import com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel.TermsOfUseViewModelFactory;

public final class TermsOfUseActivity_MembersInjector {
  public static void injectTermsOfUseViewModelFactory(TermsOfUseActivity instance,
      TermsOfUseViewModelFactory termsOfUseViewModelFactory) {
    instance.termsOfUseViewModelFactory = termsOfUseViewModelFactory;
  }

  public static void injectDashboardGatewayViewModelFactory(TermsOfUseActivity instance,
      DashboardGatewayViewModelFactory dashboardGatewayViewModelFactory) {
    instance.dashboardGatewayViewModelFactory = dashboardGatewayViewModelFactory;
  }

  public static void injectSecuredPreferences(TermsOfUseActivity instance,
      SecuredPreferences securedPreferences) {
    instance.securedPreferences = securedPreferences;
  }

  public static void injectBiometricService(TermsOfUseActivity instance,
      BiometricService biometricService) {
    instance.biometricService = biometricService;
  }
}
