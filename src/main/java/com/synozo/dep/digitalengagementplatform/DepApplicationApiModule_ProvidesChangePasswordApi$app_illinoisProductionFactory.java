package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordApi;

import checks.NullChecks;

import inject.InstanceProvider;

import network.RestClient;

/**
 * Provider for ChangePasswordApi. Each call to get asks the module again, using a RestClient
 * obtained from the injected provider at that moment.
 */
public final class DepApplicationApiModule_ProvidesChangePasswordApi$app_illinoisProductionFactory implements InstanceProvider<ChangePasswordApi> {
  private final DepApplicationApiModule module;

  private final InstanceProvider<RestClient> provider;

  public DepApplicationApiModule_ProvidesChangePasswordApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, InstanceProvider<RestClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ChangePasswordApi get() {
    // Nothing is cached here; repeated calls reach the module each time.
    return provideChangePasswordApi(module, provider.get());
  }

  public static DepApplicationApiModule_ProvidesChangePasswordApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, InstanceProvider<RestClient> provider) {
    return new DepApplicationApiModule_ProvidesChangePasswordApi$app_illinoisProductionFactory(module, provider);
  }

  public static ChangePasswordApi provideChangePasswordApi(DepApplicationApiModule module,
      RestClient provider) {
    // The module result passes through checkNotNull before being returned.
    return NullChecks.checkNotNull(module.provideChangePasswordApi(provider));
  }
}
