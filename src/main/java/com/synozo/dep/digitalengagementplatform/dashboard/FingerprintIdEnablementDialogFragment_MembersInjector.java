/*
 * Writes a LoginViewModelFactory into a FingerprintIdEnablementDialogFragment by direct field
 * assignment, with no checks.
 */
package com.synozo.dep.digitalengagementplatform.dashboard;

import com.synozo.dep.digitalengagementplatform.login.LoginViewModelFactory;

public final class FingerprintIdEnablementDialogFragment_MembersInjector {
  public static void injectLoginViewModelFactory(FingerprintIdEnablementDialogFragment instance,
      LoginViewModelFactory loginViewModelFactory) {
    instance.loginViewModelFactory = loginViewModelFactory;
  }
}
