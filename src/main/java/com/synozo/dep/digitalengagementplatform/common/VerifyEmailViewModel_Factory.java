/*
 * Builds VerifyEmailViewModel instances from a RegistrationApi taken from the wrapped provider.
 * Callers use either get or the static newInstance, which skips the provider.
 */
package com.synozo.dep.digitalengagementplatform.common;

import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi;

import javax.inject.Provider;

public final class VerifyEmailViewModel_Factory implements Provider {
  private final Provider registrationApiProvider;

  public VerifyEmailViewModel_Factory(Provider registrationApiProvider) {
    this.registrationApiProvider = registrationApiProvider;
  }

  @Override
  public VerifyEmailViewModel get() {
    // Asks the provider on every call and returns a new view model each time; a result that is not
    // a RegistrationApi throws ClassCastException.
    return newInstance((RegistrationApi) registrationApiProvider.get());
  }

  public static VerifyEmailViewModel_Factory create(
      Provider registrationApiProvider) {
    return new VerifyEmailViewModel_Factory(registrationApiProvider);
  }

  public static VerifyEmailViewModel newInstance(RegistrationApi registrationApi) {
    return new VerifyEmailViewModel(registrationApi);
  }
}
