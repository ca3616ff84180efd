package com.synozo.dep.digitalengagementplatform.termsofuse.viewmodel;

import com.synozo.dep.digitalengagementplatform.login.AuthenticationService;

import nb.a_2;

import rc.g0_2;

public final class TermsOfUseViewModelFactory_Factory implements a_2 {
  private a_2<TermsOfUseApi> termsOfUseApiProvider;

  private a_2<AuthenticationService> authenticationServiceProvider;

  private a_2<g0_2> dispatcherProvider;

  @Override
  public TermsOfUseViewModelFactory get() {
    // Resolves all three fields on every call, so each call yields a new
    // TermsOfUseViewModelFactory.
    return newInstance(termsOfUseApiProvider.get(), authenticationServiceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Argument order matches the TermsOfUseViewModelFactory constructor: API, authentication
   * service, dispatcher.
   */
  public static TermsOfUseViewModelFactory newInstance(TermsOfUseApi termsOfUseApi,
      AuthenticationService authenticationService, g0_2 dispatcher) {
    return new TermsOfUseViewModelFactory(termsOfUseApi, authenticationService, dispatcher);
  }
}
