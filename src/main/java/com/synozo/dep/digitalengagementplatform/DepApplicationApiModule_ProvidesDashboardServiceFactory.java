/*
 * Supplies DashboardApi to the Dagger graph by handing a Retrofit from retrofitProvider to
 * DepApplicationApiModule.provideDashboardApi. No result is kept in this class. Every get() asks
 * the provider for a Retrofit again and calls the module again.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.dashboard.DashboardApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesDashboardServiceFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesDashboardServiceFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardApi get() {
    return provideDashboardApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesDashboardServiceFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesDashboardServiceFactory(module, retrofitProvider);
  }

  public static DashboardApi provideDashboardApi(DepApplicationApiModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so null is
    // never injected.
    return Preconditions.checkNotNullFromProvides(module.provideDashboardApi(retrofit));
  }
}
