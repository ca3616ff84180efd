/*
 * Makes PreAuthorizationApi available to the Dagger graph. Whenever get() runs, it pairs the
 * module passed to create() with a Retrofit drawn from retrofitProvider.
 * DepApplicationApiModule.providePreAuthorizationApi then builds the API from that Retrofit, and
 * the static providePreAuthorizationApi holds the module call and the null check.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.preAuthorization.api.PreAuthorizationApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesPreAuthorizationApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesPreAuthorizationApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PreAuthorizationApi get() {
    // The Retrofit is fetched here, lazily, so the provider is not touched until a
    // PreAuthorizationApi is requested.
    return providePreAuthorizationApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesPreAuthorizationApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesPreAuthorizationApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static PreAuthorizationApi providePreAuthorizationApi(DepApplicationApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePreAuthorizationApi(retrofit));
  }
}
