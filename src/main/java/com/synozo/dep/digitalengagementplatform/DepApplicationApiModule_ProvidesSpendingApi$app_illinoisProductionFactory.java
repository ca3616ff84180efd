package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi;

import mb.e_2;

import td.u_2;

public final class DepApplicationApiModule_ProvidesSpendingApi$app_illinoisProductionFactory implements nb.a_2 {
  private final DepApplicationApiModule module;

  private final nb.a_2 retrofitProvider;

  public DepApplicationApiModule_ProvidesSpendingApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, nb.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SpendingApi get() {
    // The provider's value is cast to u_2 at call time. A provider of another type still compiles,
    // then fails here with a ClassCastException.
    return provideSpendingApi(module, (u_2) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesSpendingApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, nb.a_2 retrofitProvider) {
    return new DepApplicationApiModule_ProvidesSpendingApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static SpendingApi provideSpendingApi(DepApplicationApiModule module, u_2 retrofit) {
    // This calls module.provideSpendingApi once per get().
    return (SpendingApi) e_2.d(module.provideSpendingApi(retrofit));
  }
}
