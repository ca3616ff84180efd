/*
 * Provides PharmacySearchApi for injection. get() casts the value from retrofitProvider to
 * Retrofit and calls the static providePharmacySearchApi. That method delegates to
 * DepApplicationApiModule.providePharmacySearchApi and refuses a null. The static method can also
 * be used on its own by passing a module and a Retrofit directly.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.pharmacy.search.network.PharmacySearchApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesPharmacySearchApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesPharmacySearchApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PharmacySearchApi get() {
    return providePharmacySearchApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesPharmacySearchApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesPharmacySearchApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static PharmacySearchApi providePharmacySearchApi(DepApplicationApiModule module, Retrofit retrofit) {
    // checkNotNullFromProvides returns the API unchanged when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(module.providePharmacySearchApi(retrofit));
  }
}
