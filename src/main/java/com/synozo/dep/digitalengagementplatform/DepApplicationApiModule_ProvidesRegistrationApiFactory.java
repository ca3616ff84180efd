/*
 * Makes RegistrationApi injectable by calling DepApplicationApiModule.provideRegistrationApi with
 * a Retrofit from retrofitProvider. create() fixes the module and the provider. Each get() looks
 * up the Retrofit again and returns the module's result once checkNotNullFromProvides confirms it
 * is non-null.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.registration.data.api.RegistrationApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesRegistrationApiFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesRegistrationApiFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegistrationApi get() {
    // If retrofitProvider yields something other than a Retrofit, the cast throws
    // ClassCastException before the module is called.
    return provideRegistrationApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesRegistrationApiFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesRegistrationApiFactory(module, retrofitProvider);
  }

  public static RegistrationApi provideRegistrationApi(DepApplicationApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideRegistrationApi(retrofit));
  }
}
