/*
 * Supplies CoverageApi to dependency injection by handing a Retrofit from a Provider to
 * DepApplicationApiModule.provideCoverageApi. The static method holds the module call and a null
 * check; get and create adapt it to the Provider interface.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for CoverageApi. A Retrofit is drawn from the injected provider on every get call,
 * then handed to the module.
 */
public final class DepApplicationApiModule_ProvidesCoverageApi$app_illinoisProductionFactory implements Provider<CoverageApi> {
  private final DepApplicationApiModule module;

  private final Provider<Retrofit> provider;

  public DepApplicationApiModule_ProvidesCoverageApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CoverageApi get() {
    // Nothing is stored between calls, so each get repeats the module call.
    return provideCoverageApi(module, provider.get());
  }

  public static DepApplicationApiModule_ProvidesCoverageApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, Provider<Retrofit> provider) {
    // Static factory mirroring the constructor; it returns a new instance each call and does no
    // work until get.
    return new DepApplicationApiModule_ProvidesCoverageApi$app_illinoisProductionFactory(module, provider);
  }

  public static CoverageApi provideCoverageApi(DepApplicationApiModule module, Retrofit provider) {
    // A null from the module becomes a NullPointerException from Preconditions.checkNotNull
    // instead of reaching the caller.
    return Preconditions.checkNotNull(module.provideCoverageApi(provider));
  }
}
