/*
 * Sets the forgotPasswordViewModelFactory field of an existing ForgotPasswordFragment to the given
 * ForgetPasswordViewModelFactory. The value is stored unchecked, so null is accepted and a repeat
 * call replaces the earlier value.
 */
package com.synozo.dep.digitalengagementplatform.recovery.ui;

import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgetPasswordViewModelFactory;

public final class ForgotPasswordFragment_MembersInjector {
  public static void injectForgetPasswordViewModelFactory(ForgotPasswordFragment instance,
      ForgetPasswordViewModelFactory viewModelFactory) {
    instance.forgotPasswordViewModelFactory = viewModelFactory;
  }
}
