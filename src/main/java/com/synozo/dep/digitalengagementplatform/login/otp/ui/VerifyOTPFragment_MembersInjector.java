/*
 * Assigns the given OtpViewModelFactory to a VerifyOTPFragment's otpViewModelFactory field by a
 * direct write, with no null check and no return value.
 */
package com.synozo.dep.digitalengagementplatform.login.otp.ui;

import com.synozo.dep.digitalengagementplatform.login.otp.viewModels.OtpViewModelFactory;

public final class VerifyOTPFragment_MembersInjector {
  public static void injectOtpViewModelFactory(VerifyOTPFragment instance,
      OtpViewModelFactory otpViewModelFactory) {
    instance.otpViewModelFactory = otpViewModelFactory;
  }
}
