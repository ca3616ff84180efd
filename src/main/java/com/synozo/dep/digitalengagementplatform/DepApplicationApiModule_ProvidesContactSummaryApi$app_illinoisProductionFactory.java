/*
 * Supplies ContactSummaryApi to dependency injection by passing a Retrofit from a Provider to
 * DepApplicationApiModule.provideContactSummaryApi. The static method performs the module call and
 * a null check, and get and create expose it through the Provider interface.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.contact.ContactSummaryApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for ContactSummaryApi. Each call to get obtains a Retrofit from the injected provider
 * and builds the API through the module.
 */
public final class DepApplicationApiModule_ProvidesContactSummaryApi$app_illinoisProductionFactory implements Provider<ContactSummaryApi> {
  private final DepApplicationApiModule module;

  private final Provider<Retrofit> provider;

  public DepApplicationApiModule_ProvidesContactSummaryApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ContactSummaryApi get() {
    // Each call repeats the module call, so any sharing of ContactSummaryApi instances comes from
    // the module or the Retrofit provider, not from this factory.
    return provideContactSummaryApi(module, provider.get());
  }

  public static DepApplicationApiModule_ProvidesContactSummaryApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, Provider<Retrofit> provider) {
    // Creates a new factory each time; nothing is resolved until get.
    return new DepApplicationApiModule_ProvidesContactSummaryApi$app_illinoisProductionFactory(module, provider);
  }

  public static ContactSummaryApi provideContactSummaryApi(DepApplicationApiModule module,
      Retrofit provider) {
    // Throws NullPointerException via Preconditions.checkNotNull if the module returns null.
    return Preconditions.checkNotNull(module.provideContactSummaryApi(provider));
  }
}
