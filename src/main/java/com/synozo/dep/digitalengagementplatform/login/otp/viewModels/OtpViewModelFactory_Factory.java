package com.synozo.dep.digitalengagementplatform.login.otp.viewModels;

import com.synozo.dep.digitalengagementplatform.login.AuthenticationService;

import injection.ProviderBase;

import coroutine.CoroutineDispatcherBase;

public final class OtpViewModelFactory_Factory implements ProviderBase<OtpViewModelFactory> {
  private ProviderBase<AuthenticationService> authenticationServiceProvider;

  private ProviderBase<CoroutineDispatcherBase> dependencyProvider;

  @Override
  public OtpViewModelFactory get() {
    // A new factory per call. The dispatcher comes from dependencyProvider, the constructor's
    // second parameter.
    return newInstance(authenticationServiceProvider.get(), dependencyProvider.get());
  }

  public static OtpViewModelFactory newInstance(AuthenticationService authenticationService,
      CoroutineDispatcherBase dispatcherProvider) {
    return new OtpViewModelFactory(authenticationService, dispatcherProvider);
  }
}
