/*
 * Builds LoginViewModelFactory objects from five providers held in fields: authentication service,
 * secured preferences, links resource provider, base resource API and device registration API. get
 * resolves each provider once, left to right, and passes the results to the static newInstance,
 * which forwards them unchanged to the constructor. The constructor fixes the five-argument order.
 * Adding a dependency therefore means changing the fields, the constructor, get and newInstance
 * together.
 */
package com.synozo.dep.digitalengagementplatform.login;

import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider;
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences;
import com.synozo.dep.digitalengagementplatform.deviceRegistration.DeviceRegistrationApi;
import com.synozo.dep.digitalengagementplatform.retrofit.BaseResourceApi;

import javax.inject.Provider;

public final class LoginViewModelFactory_Factory implements Provider<LoginViewModelFactory> {
  private Provider<AuthenticationService> authenticationServiceProvider;

  private Provider<SecuredPreferences> securedPreferencesProvider;

  private Provider<LinksResourceProvider> linksProvider;

  private Provider<BaseResourceApi> baseResourceApiProvider;

  private Provider<DeviceRegistrationApi> deviceRegistrationApiProvider;

  public LoginViewModelFactory_Factory(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<SecuredPreferences> securedPreferencesProvider,
      Provider<LinksResourceProvider> linksProvider,
      Provider<BaseResourceApi> baseResourceApiProvider,
      Provider<DeviceRegistrationApi> deviceRegistrationApiProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.securedPreferencesProvider = securedPreferencesProvider;
    this.linksProvider = linksProvider;
    this.baseResourceApiProvider = baseResourceApiProvider;
    this.deviceRegistrationApiProvider = deviceRegistrationApiProvider;
  }

  @Override
  public LoginViewModelFactory get() {
    // The provider calls run in argument order. If one provider throws, the later ones are not
    // asked and no factory is built.
    return newInstance(authenticationServiceProvider.get(), securedPreferencesProvider.get(),
        linksProvider.get(), baseResourceApiProvider.get(), deviceRegistrationApiProvider.get());
  }

  public static LoginViewModelFactory newInstance(AuthenticationService authenticationService,
      SecuredPreferences securedPreferences, LinksResourceProvider linksResourceProvider,
      BaseResourceApi baseResourceApi, DeviceRegistrationApi deviceRegistrationApi) {
    return new LoginViewModelFactory(authenticationService, securedPreferences,
        linksResourceProvider, baseResourceApi, deviceRegistrationApi);
  }
}
