package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi;

import checks.NullChecks;

import inject.InstanceProvider;

import network.RestClient;

/**
 * Provider for ContactSummaryApi. Each call to get obtains a RestClient from the injected provider
 * and builds the API through the module.
 */
public final class DepApplicationApiModule_ProvidesContactSummaryApi$app_illinoisProductionFactory implements InstanceProvider<ContactSummaryApi> {
  private final DepApplicationApiModule module;

  private final InstanceProvider<RestClient> provider;

  public DepApplicationApiModule_ProvidesContactSummaryApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, InstanceProvider<RestClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ContactSummaryApi get() {
    // No instance is stored, so every get reaches the module again.
    return provideContactSummaryApi(module, provider.get());
  }

  public static DepApplicationApiModule_ProvidesContactSummaryApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, InstanceProvider<RestClient> provider) {
    return new DepApplicationApiModule_ProvidesContactSummaryApi$app_illinoisProductionFactory(module, provider);
  }

  public static ContactSummaryApi provideContactSummaryApi(DepApplicationApiModule module,
      RestClient provider) {
    // The module result passes through checkNotNull before it is handed back.
    return NullChecks.checkNotNull(module.provideContactSummaryApi(provider));
  }
}
