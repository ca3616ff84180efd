package com.synozo.dep.digitalengagementplatform.registration.viewmodel;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi;
import com.synozo.dep.digitalengagementplatform.registration.data.api.VerifyMembershipApi;

import nb.a_2;

import rc.g0_2;

public final class RegistrationViewModelFactory_Factory implements a_2 {
  private a_2 verifyMembershipApiProvider;

  private a_2 registrationApiProvider;

  private a_2 tokenProvider;

  private a_2 objectMapperProvider;

  @Override
  public RegistrationViewModelFactory get() {
    // All four sources are queried on every call, in the listed order; a wrongly typed result
    // throws ClassCastException before anything is constructed.
    return newInstance((VerifyMembershipApi) verifyMembershipApiProvider.get(), (RegistrationApi) registrationApiProvider.get(), (g0_2) tokenProvider.get(), (ObjectMapper) objectMapperProvider.get());
  }

  /**
   * Forwards its arguments unchanged, in constructor order.
   */
  public static RegistrationViewModelFactory newInstance(
      VerifyMembershipApi verifyMembershipApi, RegistrationApi registrationApi,
      g0_2 tokenList, ObjectMapper objectMapper) {
    return new RegistrationViewModelFactory(verifyMembershipApi, registrationApi, tokenList, objectMapper);
  }
}
