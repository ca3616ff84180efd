package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;

import checks.NullChecks;

import inject.InstanceProvider;

import network.RestClient;

/**
 * Provider for CustomerServiceMessagesApi. On each get it fetches a RestClient from the injected
 * provider and asks the module for the API.
 */
public final class DepApplicationApiModule_ProvidesCustomerServiceMessageFactory implements InstanceProvider<CustomerServiceMessagesApi> {
  private final DepApplicationApiModule module;

  private final InstanceProvider<RestClient> provider;

  public DepApplicationApiModule_ProvidesCustomerServiceMessageFactory(
      DepApplicationApiModule module, InstanceProvider<RestClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CustomerServiceMessagesApi get() {
    // Nothing is cached; repeated get calls reach the module each time.
    return provideCustomerServiceMessagesApi(module, provider.get());
  }

  public static DepApplicationApiModule_ProvidesCustomerServiceMessageFactory create(
      DepApplicationApiModule module, InstanceProvider<RestClient> provider) {
    return new DepApplicationApiModule_ProvidesCustomerServiceMessageFactory(module, provider);
  }

  public static CustomerServiceMessagesApi provideCustomerServiceMessagesApi(
      DepApplicationApiModule module, RestClient provider) {
    // The module result passes through checkNotNull before being returned to the caller.
    return NullChecks.checkNotNull(module.provideCustomerServiceMessagesApi(provider));
  }
}
