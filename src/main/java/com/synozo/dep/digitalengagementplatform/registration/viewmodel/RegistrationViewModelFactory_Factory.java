/*
 * Builds RegistrationViewModelFactory objects from four providers: a VerifyMembershipApi, a
 * RegistrationApi, a CoroutineDispatcher and a Jackson ObjectMapper. Construction stores the
 * providers only. get() queries them in that order, casts each result and passes them through
 * newInstance to the constructor, so each call returns a new factory.
 */
package com.synozo.dep.digitalengagementplatform.registration.viewmodel;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi;
import com.synozo.dep.digitalengagementplatform.registration.data.api.VerifyMembershipApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RegistrationViewModelFactory_Factory implements Provider {
  private Provider verifyMembershipApiProvider;

  private Provider registrationApiProvider;

  private Provider tokenProvider;

  private Provider objectMapperProvider;

  public RegistrationViewModelFactory_Factory(Provider verifyMembershipApiProvider,
      Provider registrationApiProvider, Provider tokenProvider, Provider objectMapperProvider) {
    this.verifyMembershipApiProvider = verifyMembershipApiProvider;
    this.registrationApiProvider = registrationApiProvider;
    this.tokenProvider = tokenProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public RegistrationViewModelFactory get() {
    // Each provider is asked once per call, and the casts fail with ClassCastException if a
    // provider yields an unexpected type.
    return newInstance((VerifyMembershipApi) verifyMembershipApiProvider.get(), (RegistrationApi) registrationApiProvider.get(), (CoroutineDispatcher) tokenProvider.get(), (ObjectMapper) objectMapperProvider.get());
  }

  /**
   * Builds the factory directly from ready dependencies without providers. The parameter order
   * must match the constructor.
   */
  public static RegistrationViewModelFactory newInstance(
      VerifyMembershipApi verifyMembershipApi, RegistrationApi registrationApi,
      CoroutineDispatcher tokenList, ObjectMapper objectMapper) {
    return new RegistrationViewModelFactory(verifyMembershipApi, registrationApi, tokenList, objectMapper);
  }
}
