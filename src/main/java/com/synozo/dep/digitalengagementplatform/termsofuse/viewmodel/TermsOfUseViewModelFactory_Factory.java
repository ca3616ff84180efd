/*
 * Creates a TermsOfUseViewModelFactory from providers of the terms-of-use API, the authentication
 * service and a coroutine dispatcher. The constructor only stores the providers. Each get()
 * fetches one value from each provider, in that order, and passes them to newInstance, which
 * builds a new factory on every call. TermsOfUseApi is used without an import, so it resolves from
 * this same package.
 */
package com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel;

import com.synozo.dep.digitalengagementplatform.login.AuthenticationService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TermsOfUseViewModelFactory_Factory implements Provider {
  private Provider<TermsOfUseApi> termsOfUseApiProvider;

  private Provider<AuthenticationService> authenticationServiceProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public TermsOfUseViewModelFactory_Factory(Provider<TermsOfUseApi> termsOfUseApiProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.termsOfUseApiProvider = termsOfUseApiProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TermsOfUseViewModelFactory get() {
    return newInstance(termsOfUseApiProvider.get(), authenticationServiceProvider.get(), dispatcherProvider.get());
  }

  public static TermsOfUseViewModelFactory newInstance(TermsOfUseApi termsOfUseApi,
      AuthenticationService authenticationService, CoroutineDispatcher dispatcher) {
    return new TermsOfUseViewModelFactory(termsOfUseApi, authenticationService, dispatcher);
  }
}
