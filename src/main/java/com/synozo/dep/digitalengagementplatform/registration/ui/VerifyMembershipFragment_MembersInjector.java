/*
 * Puts the given RegistrationViewModelFactory into the registrationViewModelFactory field of an
 * existing VerifyMembershipFragment. Null is stored as given, and the last call wins.
 */
package com.synozo.dep.digitalengagementplatform.registration.ui;

import com.synozo.dep.digitalengagementplatform.registration.viewmodel.RegistrationViewModelFactory;

public final class VerifyMembershipFragment_MembersInjector {
  public static void injectRegistrationViewModelFactory(VerifyMembershipFragment instance,
      RegistrationViewModelFactory registrationViewModelFactory) {
    instance.registrationViewModelFactory = registrationViewModelFactory;
  }
}
