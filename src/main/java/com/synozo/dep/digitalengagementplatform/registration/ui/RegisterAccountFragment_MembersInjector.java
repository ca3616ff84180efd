/*
 * Stores the given RegistrationViewModelFactory in the registrationViewModelFactory field of an
 * existing RegisterAccountFragment. There is no null check, and a repeat call overwrites the
 * previous value.
 */
package com.synozo.dep.digitalengagementplatform.registration.ui;

import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationViewModelFactory;

public final class RegisterAccountFragment_MembersInjector {
  public static void injectRegistrationViewModelFactory(RegisterAccountFragment instance,
      RegistrationViewModelFactory registrationViewModelFactory) {
    instance.registrationViewModelFactory = registrationViewModelFactory;
  }
}
