/*
 * Builds OtpViewModelFactory objects from an AuthenticationService provider and a
 * CoroutineDispatcher provider. get fetches one value from each and hands them to the static
 * newInstance, which only calls the constructor.
 */
package com.synozo.dep.digitalengagementplatform.login.otp.viewModels;

import com.synozo.dep.digitalengagementplatform.login.AuthenticationService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OtpViewModelFactory_Factory implements Provider<OtpViewModelFactory> {
  private Provider<AuthenticationService> authenticationServiceProvider;

  private Provider<CoroutineDispatcher> dependencyProvider;

  public OtpViewModelFactory_Factory(Provider<AuthenticationService> authenticationServiceProvider,
      Provider<CoroutineDispatcher> dependencyProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public OtpViewModelFactory get() {
    // The authentication service is resolved before the dispatcher, and every call returns a new
    // factory.
    return newInstance(authenticationServiceProvider.get(), dependencyProvider.get());
  }

  public static OtpViewModelFactory newInstance(AuthenticationService authenticationService,
      CoroutineDispatcher dispatcherProvider) {
    return new OtpViewModelFactory(authenticationService, dispatcherProvider);
  }
}
