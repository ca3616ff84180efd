/*
 * Creates ForgotUsernameViewModelFactory objects from a provider of ForgotUsernameApi and a
 * provider of LinksResourceProvider. The providers are stored at construction and read on each
 * get(), which casts both values and calls newInstance, so each call yields a separate factory.
 */
package com.synozo.dep.digitalengagementplatform.recovery.viewmodel;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameApi;

import javax.inject.Provider;

public final class ForgotUsernameViewModelFactory_Factory implements Provider {
  private Provider forgotUsernameApiProvider;

  private Provider linksResourceProvider;

  public ForgotUsernameViewModelFactory_Factory(Provider forgotUsernameApiProvider,
      Provider linksResourceProvider) {
    this.forgotUsernameApiProvider = forgotUsernameApiProvider;
    this.linksResourceProvider = linksResourceProvider;
  }

  /**
   * Does the same as the constructor, and the providers are kept without a null check.
   */
  public static ForgotUsernameViewModelFactory_Factory create(Provider forgotUsernameApiProvider,
      Provider linksResourceProvider) {
    return new ForgotUsernameViewModelFactory_Factory(forgotUsernameApiProvider, linksResourceProvider);
  }

  @Override
  public ForgotUsernameViewModelFactory get() {
    // The API provider is queried before the links provider because arguments are evaluated left
    // to right. A mismatched type throws ClassCastException.
    return newInstance((ForgotUsernameApi) forgotUsernameApiProvider.get(), (LinksResourceProvider) linksResourceProvider.get());
  }

  public static ForgotUsernameViewModelFactory newInstance(ForgotUsernameApi forgotUsernameApi,
      LinksResourceProvider linksResourceProvider) {
    return new ForgotUsernameViewModelFactory(forgotUsernameApi, linksResourceProvider);
  }
}
