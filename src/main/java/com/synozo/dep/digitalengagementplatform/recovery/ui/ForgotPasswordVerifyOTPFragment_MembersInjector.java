/*
 * Assigns a ForgetPasswordViewModelFactory to the forgotPasswordViewModelFactory field of an
 * already built ForgotPasswordVerifyOTPFragment. Null is stored as given, and repeated calls keep
 * only the last value.
 */
package com.synozo.dep.digitalengagementplatform.recovery.ui;

import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgetPasswordViewModelFactory;

public final class ForgotPasswordVerifyOTPFragment_MembersInjector {
  public static void injectForgetPasswordViewModelFactory(ForgotPasswordVerifyOTPFragment instance,
      ForgetPasswordViewModelFactory viewModelFactory) {
    instance.forgotPasswordViewModelFactory = viewModelFactory;
  }
}
