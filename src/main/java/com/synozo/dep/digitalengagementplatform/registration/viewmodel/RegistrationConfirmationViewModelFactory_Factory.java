package com.synozo.dep.digitalengagementplatform.registration.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi;

import nb.a_2;

import rc.g0_2;

public final class RegistrationConfirmationViewModelFactory_Factory implements a_2 {
  private a_2 registrationApiProvider;

  private a_2 tokenProvider;

  private a_2 linksResourceProvider;

  @Override
  public RegistrationConfirmationViewModelFactory get() {
    // The registration API is fetched first, then tokens, then links; each call returns a new
    // RegistrationConfirmationViewModelFactory.
    return newInstance((RegistrationApi) registrationApiProvider.get(), (g0_2) tokenProvider.get(), (LinksResourceProvider) linksResourceProvider.get());
  }

  /**
   * Parameter order must match the constructor it forwards to.
   */
  public static RegistrationConfirmationViewModelFactory newInstance(
      RegistrationApi registrationApi, g0_2 tokenList,
      LinksResourceProvider linksResourceProvider) {
    return new RegistrationConfirmationViewModelFactory(registrationApi, tokenList, linksResourceProvider);
  }
}
