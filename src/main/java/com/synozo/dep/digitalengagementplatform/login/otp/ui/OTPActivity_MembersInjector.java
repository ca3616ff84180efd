/*
 * Writes an OtpViewModelFactory into an OTPActivity's otpViewModelFactory field with a plain
 * assignment and no null check.
 */
package com.synozo.dep.digitalengagementplatform.login.otp.ui;

import com.synozo.dep.digitalengagementplatform.login.otp.viewModels.OtpViewModelFactory;

public final class OTPActivity_MembersInjector {
  public static void injectOtpViewModelFactory(OTPActivity instance,
      OtpViewModelFactory otpViewModelFactory) {
    instance.otpViewModelFactory = otpViewModelFactory;
  }
}
