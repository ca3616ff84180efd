/*
 * Makes FindCareApi injectable by running DepApplicationApiModule.provideFindCareApi on a Retrofit
 * taken from retrofitProvider. The module and provider are fixed at construction, through create()
 * or the constructor. get() repeats the lookup and the module call each time it runs, and this
 * class holds no cached result.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcare.api.FindCareApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesFindCareApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesFindCareApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FindCareApi get() {
    return provideFindCareApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesFindCareApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesFindCareApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static FindCareApi provideFindCareApi(DepApplicationApiModule module, Retrofit retrofit) {
    // The module's result is null-checked before it is returned, so a provider method that returns
    // null fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFindCareApi(retrofit));
  }
}
