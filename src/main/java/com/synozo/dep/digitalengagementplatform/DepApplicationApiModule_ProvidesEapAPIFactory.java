/*
 * Hands the Dagger graph an EapAPI that DepApplicationApiModule builds from a Retrofit. get()
 * fetches that Retrofit from retrofitProvider on every call and defers to the static
 * provideEapApi, which makes the module call.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.eap.network.EapAPI;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesEapAPIFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesEapAPIFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EapAPI get() {
    return provideEapApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesEapAPIFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesEapAPIFactory(module, retrofitProvider);
  }

  public static EapAPI provideEapApi(DepApplicationApiModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if module.provideEapApi returns null,
    // so a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideEapApi(retrofit));
  }
}
