/*
 * Provides FindCareNowApi. get() casts the object from retrofitProvider to Retrofit and passes it
 * to provideFindCareNowApi. That method calls DepApplicationApiModule.provideFindCareNowApi and
 * rejects a null result. Because the static method takes its module and Retrofit as arguments, it
 * works without any instance of this class.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcarenow.data.network.FindCareNowApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesFindCareNowApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  /**
   * Typed only as javax.inject.Provider, so get() must cast what it returns; create() and the
   * constructor store it unchanged.
   */
  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesFindCareNowApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FindCareNowApi get() {
    return provideFindCareNowApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesFindCareNowApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesFindCareNowApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static FindCareNowApi provideFindCareNowApi(DepApplicationApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideFindCareNowApi(retrofit));
  }
}
