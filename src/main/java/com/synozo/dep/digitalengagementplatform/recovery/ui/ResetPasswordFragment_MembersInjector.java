/*
 * Provides two independent setters that assign a BiometricService and a
 * ForgetPasswordViewModelFactory to fields of an existing ResetPasswordFragment. Neither setter
 * reads the other's field, so they may be called in either order.
 */
package com.synozo.dep.digitalengagementplatform.recovery.ui;

import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService;
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgetPasswordViewModelFactory;

public final class ResetPasswordFragment_MembersInjector {
  public static void injectBiometricService(ResetPasswordFragment instance,
      BiometricService biometricService) {
    instance.biometricService = biometricService;
  }

  public static void injectForgetPasswordViewModelFactory(ResetPasswordFragment instance,
      ForgetPasswordViewModelFactory viewModelFactory) {
    // The value is stored without a check, so null is accepted and a later call replaces it.
    instance.forgotPasswordViewModelFactory = viewModelFactory;
  }
}
