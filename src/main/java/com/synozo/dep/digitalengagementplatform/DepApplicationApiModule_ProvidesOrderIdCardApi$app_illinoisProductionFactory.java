/*
 * Supplies OrderIdCardApi, which DepApplicationApiModule.provideOrderIdCardApi builds from a
 * Retrofit. The factory is set up once via create() with a module and a Retrofit provider. Each
 * get() then draws a Retrofit from that provider, calls the module through the static
 * provideOrderIdCardApi and returns the checked result.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.idcard.apis.OrderIdCardApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesOrderIdCardApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  /**
   * Read on every get(), not at construction; its value must be a Retrofit or the cast in get()
   * fails.
   */
  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesOrderIdCardApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderIdCardApi get() {
    return provideOrderIdCardApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesOrderIdCardApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesOrderIdCardApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static OrderIdCardApi provideOrderIdCardApi(DepApplicationApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideOrderIdCardApi(retrofit));
  }
}
