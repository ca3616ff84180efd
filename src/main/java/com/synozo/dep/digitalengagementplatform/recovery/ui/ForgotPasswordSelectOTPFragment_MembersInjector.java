/*
 * Assigns a ForgetPasswordViewModelFactory to the forgotPasswordViewModelFactory field of an
 * already built ForgotPasswordSelectOTPFragment. There is no null check, and a later call
 * overwrites an earlier one.
 */
package com.synozo.dep.digitalengagementplatform.recovery.ui;

import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgetPasswordViewModelFactory;

public final class ForgotPasswordSelectOTPFragment_MembersInjector {
  public static void injectForgetPasswordViewModelFactory(ForgotPasswordSelectOTPFragment instance,
      ForgetPasswordViewModelFactory viewModelFactory) {
    instance.forgotPasswordViewModelFactory = viewModelFactory;
  }
}
