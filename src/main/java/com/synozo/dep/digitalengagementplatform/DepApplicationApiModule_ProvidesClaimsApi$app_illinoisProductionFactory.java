package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.claim.data.network.ClaimApi;

import checks.NullChecks;

import inject.InstanceProvider;

import network.RestClient;

/**
 * Provider for ClaimApi. The RestClient is fetched from the injected provider on each get call,
 * not at construction.
 */
public final class DepApplicationApiModule_ProvidesClaimsApi$app_illinoisProductionFactory implements InstanceProvider<ClaimApi> {
  private final DepApplicationApiModule module;

  private final InstanceProvider<RestClient> provider;

  public DepApplicationApiModule_ProvidesClaimsApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, InstanceProvider<RestClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ClaimApi get() {
    // Every get repeats the module call; no result is kept.
    return provideClaimsApi(module, provider.get());
  }

  public static DepApplicationApiModule_ProvidesClaimsApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, InstanceProvider<RestClient> provider) {
    return new DepApplicationApiModule_ProvidesClaimsApi$app_illinoisProductionFactory(module, provider);
  }

  public static ClaimApi provideClaimsApi(DepApplicationApiModule module, RestClient provider) {
    // Delegates to provideClaimApi, singular, and passes the result through checkNotNull.
    return NullChecks.checkNotNull(module.provideClaimApi(provider));
  }
}
