/*
 * Builds RegistrationConfirmationViewModelFactory objects from three providers that supply a
 * RegistrationApi, a CoroutineDispatcher and a LinksResourceProvider. The constructor only saves
 * the providers. Every get() fetches a fresh value from each one, casts it and hands the values to
 * newInstance, so each call constructs a new factory.
 */
package com.synozo.dep.digitalengagementplatform.registration.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RegistrationConfirmationViewModelFactory_Factory implements Provider {
  private Provider registrationApiProvider;

  private Provider tokenProvider;

  private Provider linksResourceProvider;

  public RegistrationConfirmationViewModelFactory_Factory(Provider registrationApiProvider,
      Provider tokenProvider, Provider linksResourceProvider) {
    this.registrationApiProvider = registrationApiProvider;
    this.tokenProvider = tokenProvider;
    this.linksResourceProvider = linksResourceProvider;
  }

  @Override
  public RegistrationConfirmationViewModelFactory get() {
    // tokenProvider's value is cast to CoroutineDispatcher and passed as tokenList. A provider
    // yielding another type throws ClassCastException here, and a null provider throws
    // NullPointerException.
    return newInstance((RegistrationApi) registrationApiProvider.get(), (CoroutineDispatcher) tokenProvider.get(), (LinksResourceProvider) linksResourceProvider.get());
  }

  public static RegistrationConfirmationViewModelFactory newInstance(
      RegistrationApi registrationApi, CoroutineDispatcher tokenList,
      LinksResourceProvider linksResourceProvider) {
    return new RegistrationConfirmationViewModelFactory(registrationApi, tokenList, linksResourceProvider);
  }
}
