package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.retrofit.BaseResourceApi;

import checks.NullChecks;

import inject.InstanceProvider;

import network.RestClient;

/**
 * Provider for BaseResourceApi. Each get takes a fresh RestClient from the injected provider and
 * passes it to the module.
 */
public final class DepApplicationApiModule_ProvidesBaseResourceService$app_illinoisProductionFactory implements InstanceProvider<BaseResourceApi> {
  private final DepApplicationApiModule module;

  private final InstanceProvider<RestClient> provider;

  public DepApplicationApiModule_ProvidesBaseResourceService$app_illinoisProductionFactory(
      DepApplicationApiModule module, InstanceProvider<RestClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BaseResourceApi get() {
    // The module is called again on every get; this class keeps no instance of its own.
    return provideBaseResourceApi(module, provider.get());
  }

  public static DepApplicationApiModule_ProvidesBaseResourceService$app_illinoisProductionFactory create(
      DepApplicationApiModule module, InstanceProvider<RestClient> provider) {
    return new DepApplicationApiModule_ProvidesBaseResourceService$app_illinoisProductionFactory(module, provider);
  }

  public static BaseResourceApi provideBaseResourceApi(DepApplicationApiModule module,
      RestClient provider) {
    // The module result passes through checkNotNull before it is handed out.
    return NullChecks.checkNotNull(module.provideBaseResourceApi(provider));
  }
}
