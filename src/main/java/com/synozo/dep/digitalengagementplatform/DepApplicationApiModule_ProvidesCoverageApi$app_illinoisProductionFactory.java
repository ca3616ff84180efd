package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi;

import checks.NullChecks;

import inject.InstanceProvider;

import network.RestClient;

/**
 * Provider for CoverageApi. A RestClient is drawn from the injected provider on every get call,
 * then handed to the module.
 */
public final class DepApplicationApiModule_ProvidesCoverageApi$app_illinoisProductionFactory implements InstanceProvider<CoverageApi> {
  private final DepApplicationApiModule module;

  private final InstanceProvider<RestClient> provider;

  public DepApplicationApiModule_ProvidesCoverageApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, InstanceProvider<RestClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CoverageApi get() {
    // This class keeps no result; each get calls the module again.
    return provideCoverageApi(module, provider.get());
  }

  public static DepApplicationApiModule_ProvidesCoverageApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, InstanceProvider<RestClient> provider) {
    return new DepApplicationApiModule_ProvidesCoverageApi$app_illinoisProductionFactory(module, provider);
  }

  public static CoverageApi provideCoverageApi(DepApplicationApiModule module, RestClient provider) {
    // The module output passes through checkNotNull before it is returned.
    return NullChecks.checkNotNull(module.provideCoverageApi(provider));
  }
}
