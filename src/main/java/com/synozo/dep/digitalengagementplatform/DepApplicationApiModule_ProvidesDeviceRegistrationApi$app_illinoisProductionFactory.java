/*
 * Provides DeviceRegistrationApi for injection. get() pulls a Retrofit from retrofitProvider,
 * casts it and passes it to DepApplicationApiModule.provideDeviceRegistrationApi. Callers that
 * already hold a Retrofit can use the static provideDeviceRegistrationApi and skip the provider.
 * create() builds an instance bound to one module and one provider.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.deviceRegistration.DeviceRegistrationApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesDeviceRegistrationApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesDeviceRegistrationApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceRegistrationApi get() {
    // The provider is declared raw, so this cast is what gives its result a type; anything other
    // than a Retrofit fails here with ClassCastException.
    return provideDeviceRegistrationApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesDeviceRegistrationApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesDeviceRegistrationApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static DeviceRegistrationApi provideDeviceRegistrationApi(DepApplicationApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceRegistrationApi(retrofit));
  }
}
