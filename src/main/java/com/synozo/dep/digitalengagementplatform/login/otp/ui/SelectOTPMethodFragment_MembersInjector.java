/*
 * Assigns the given OtpViewModelFactory to a SelectOTPMethodFragment's otpViewModelFactory field.
 * The field stays unset until this runs.
 */
package com.synozo.dep.digitalengagementplatform.login.otp.ui;

import com.synozo.dep.digitalengagementplatform.login.otp.viewModels.OtpViewModelFactory;

public final class SelectOTPMethodFragment_MembersInjector {
  public static void injectOtpViewModelFactory(SelectOTPMethodFragment instance,
      OtpViewModelFactory otpViewModelFactory) {
    instance.otpViewModelFactory = otpViewModelFactory;
  }
}
