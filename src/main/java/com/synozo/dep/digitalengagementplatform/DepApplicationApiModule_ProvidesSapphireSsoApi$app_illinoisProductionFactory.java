/*
 * Supplies an SsoApi built from a Retrofit instance: get() pulls a Retrofit from the injected
 * provider, hands it to the module's provideSsoApi, and returns the result after a null check. The
 * static create and provideSapphireSsoApi methods let callers build the factory or run the module
 * call directly.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcare.api.SsoApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesSapphireSsoApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesSapphireSsoApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SsoApi get() {
    return provideSapphireSsoApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesSapphireSsoApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesSapphireSsoApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static SsoApi provideSapphireSsoApi(DepApplicationApiModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null SsoApi.
    return Preconditions.checkNotNullFromProvides(module.provideSsoApi(retrofit));
  }
}
