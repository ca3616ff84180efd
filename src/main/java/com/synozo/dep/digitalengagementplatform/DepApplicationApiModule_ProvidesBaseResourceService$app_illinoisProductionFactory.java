/*
 * Supplies BaseResourceApi to dependency injection by delegating to
 * DepApplicationApiModule.provideBaseResourceApi with a Retrofit from a Provider. The static
 * provideBaseResourceApi makes the module call and rejects a null result, while get and create
 * wrap it for use as a Provider.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.retrofit.BaseResourceApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for BaseResourceApi. Each get takes a fresh Retrofit from the injected provider and
 * passes it to the module.
 */
public final class DepApplicationApiModule_ProvidesBaseResourceService$app_illinoisProductionFactory implements Provider<BaseResourceApi> {
  private final DepApplicationApiModule module;

  private final Provider<Retrofit> provider;

  public DepApplicationApiModule_ProvidesBaseResourceService$app_illinoisProductionFactory(
      DepApplicationApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BaseResourceApi get() {
    // Nothing is cached, so every get calls the module again; whether instances are shared depends
    // on the module and the Retrofit provider.
    return provideBaseResourceApi(module, provider.get());
  }

  /**
   * Static counterpart of the constructor that builds a new factory on every call.
   */
  public static DepApplicationApiModule_ProvidesBaseResourceService$app_illinoisProductionFactory create(
      DepApplicationApiModule module, Provider<Retrofit> provider) {
    return new DepApplicationApiModule_ProvidesBaseResourceService$app_illinoisProductionFactory(module, provider);
  }

  public static BaseResourceApi provideBaseResourceApi(DepApplicationApiModule module,
      Retrofit provider) {
    // Preconditions.checkNotNull throws NullPointerException when the module returns null, so get
    // never hands out a null API.
    return Preconditions.checkNotNull(module.provideBaseResourceApi(provider));
  }
}
