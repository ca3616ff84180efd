/*
 * Offers two separate setters for an existing RegistrationConfirmationActivity. One assigns a
 * RegistrationConfirmationViewModelFactory to registrationViewModelFactory and the other assigns a
 * ForgotUsernameViewModelFactory to forgotUsernameViewModelFactory, and they may run in either
 * order.
 */
package com.synozo.dep.digitalengagementplatform.registration.ui;

import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotUsernameViewModelFactory;
import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationConfirmationViewModelFactory;

public final class RegistrationConfirmationActivity_MembersInjector {
  public static void injectRegistrationConfirmationViewModelFactory(RegistrationConfirmationActivity instance,
      RegistrationConfirmationViewModelFactory registrationViewModelFactory) {
    instance.registrationViewModelFactory = registrationViewModelFactory;
  }

  public static void injectForgotUsernameViewModelFactory(RegistrationConfirmationActivity instance,
      ForgotUsernameViewModelFactory forgotUsernameViewModelFactory) {
    // Stored unchecked, so null is accepted and a later call overwrites it.
    instance.forgotUsernameViewModelFactory = forgotUsernameViewModelFactory;
  }
}
