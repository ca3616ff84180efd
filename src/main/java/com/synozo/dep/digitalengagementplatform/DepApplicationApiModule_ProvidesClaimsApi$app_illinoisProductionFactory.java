/*
 * Supplies ClaimApi to dependency injection. The static provideClaimsApi passes a Retrofit to the
 * module's provideClaimApi and rejects a null result. get feeds it a Retrofit from the stored
 * Provider, and create builds the factory.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.claim.data.network.ClaimApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for ClaimApi. The Retrofit is fetched from the injected provider on each get call,
 * not at construction.
 */
public final class DepApplicationApiModule_ProvidesClaimsApi$app_illinoisProductionFactory implements Provider<ClaimApi> {
  private final DepApplicationApiModule module;

  private final Provider<Retrofit> provider;

  public DepApplicationApiModule_ProvidesClaimsApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ClaimApi get() {
    // The module is asked anew on each call; nothing here caches the ClaimApi.
    return provideClaimsApi(module, provider.get());
  }

  public static DepApplicationApiModule_ProvidesClaimsApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, Provider<Retrofit> provider) {
    return new DepApplicationApiModule_ProvidesClaimsApi$app_illinoisProductionFactory(module, provider);
  }

  /**
   * Note the module method is provideClaimApi while this one is provideClaimsApi.
   * Preconditions.checkNotNull throws NullPointerException on a null result.
   */
  public static ClaimApi provideClaimsApi(DepApplicationApiModule module, Retrofit provider) {
    return Preconditions.checkNotNull(module.provideClaimApi(provider));
  }
}
