/*
 * Supplies CustomerServiceMessagesApi to dependency injection by passing a Retrofit from a
 * Provider to DepApplicationApiModule.provideCustomerServiceMessagesApi. The static method does
 * the module call and a null check, while get and create present it as a Provider.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.network.CustomerServiceMessagesApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for CustomerServiceMessagesApi. On each get it fetches a Retrofit from the injected
 * provider and asks the module for the API.
 */
public final class DepApplicationApiModule_ProvidesCustomerServiceMessageFactory implements Provider<CustomerServiceMessagesApi> {
  private final DepApplicationApiModule module;

  private final Provider<Retrofit> provider;

  public DepApplicationApiModule_ProvidesCustomerServiceMessageFactory(
      DepApplicationApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CustomerServiceMessagesApi get() {
    // Each get repeats the module call with the Retrofit returned by the provider at that moment;
    // nothing is cached here.
    return provideCustomerServiceMessagesApi(module, provider.get());
  }

  public static DepApplicationApiModule_ProvidesCustomerServiceMessageFactory create(
      DepApplicationApiModule module, Provider<Retrofit> provider) {
    // Returns a new factory per call; the arguments are only stored, and nothing is resolved until
    // get.
    return new DepApplicationApiModule_ProvidesCustomerServiceMessageFactory(module, provider);
  }

  public static CustomerServiceMessagesApi provideCustomerServiceMessagesApi(
      DepApplicationApiModule module, Retrofit retrofit) {
    // Preconditions.checkNotNull turns a null module result into a NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.provideCustomerServiceMessagesApi(retrofit));
  }
}
