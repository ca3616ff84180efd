/*
 * Produces PrescriptionHistoryApi for injection from
 * DepApplicationApiModule.providePrescriptionHistoryApi. create() stores the module and the raw
 * Retrofit provider. get() then fetches and casts a Retrofit on every call and passes it to the
 * static providePrescriptionHistoryApi, which makes the module call and checks the result for
 * null.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesPrescriptionHistoryApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  /**
   * Declared as a raw Provider, so get() relies on it yielding a Retrofit.
   */
  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesPrescriptionHistoryApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrescriptionHistoryApi get() {
    return providePrescriptionHistoryApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesPrescriptionHistoryApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesPrescriptionHistoryApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static PrescriptionHistoryApi providePrescriptionHistoryApi(DepApplicationApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providePrescriptionHistoryApi(retrofit));
  }
}
