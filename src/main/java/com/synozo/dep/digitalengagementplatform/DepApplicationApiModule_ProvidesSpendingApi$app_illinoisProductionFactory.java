/*
 * Supplies a SpendingApi by passing a Retrofit, taken from retrofitProvider at each get(), to the
 * module's provideSpendingApi. Nothing is cached here, so every get() calls the provider and the
 * module again.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesSpendingApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesSpendingApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpendingApi get() {
    // The provider's value is cast to Retrofit at call time. A provider of another type still compiles,
    // then fails here with a ClassCastException.
    return provideSpendingApi(module, (Retrofit) retrofitProvider.get());
  }

  /**
   * create only forwards to the constructor and checks neither argument, so a null module shows up
   * later as a NullPointerException inside provideSpendingApi.
   */
  public static DepApplicationApiModule_ProvidesSpendingApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesSpendingApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static SpendingApi provideSpendingApi(DepApplicationApiModule module, Retrofit retrofit) {
    // A null result from the module is turned into a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideSpendingApi(retrofit));
  }
}
