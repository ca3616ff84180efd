/*
 * Provides PreAuthorizationDetailApi. The module's providePreAuthorizationDetailApi receives a
 * Retrofit that get() takes from retrofitProvider, and its result passes a null check before it is
 * returned. create() and the constructor only store the module and the provider, so no Retrofit is
 * requested and no API is built until get() is called.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationDetailApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesPreAuthorizationDetailApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesPreAuthorizationDetailApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PreAuthorizationDetailApi get() {
    return providePreAuthorizationDetailApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesPreAuthorizationDetailApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesPreAuthorizationDetailApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static PreAuthorizationDetailApi providePreAuthorizationDetailApi(DepApplicationApiModule module, Retrofit retrofit) {
    // Throws NullPointerException via checkNotNullFromProvides if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.providePreAuthorizationDetailApi(retrofit));
  }
}
