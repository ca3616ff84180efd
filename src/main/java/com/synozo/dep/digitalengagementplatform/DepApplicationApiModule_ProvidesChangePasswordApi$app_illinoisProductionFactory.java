/*
 * Supplies ChangePasswordApi to dependency injection by handing a Retrofit from a Provider to
 * DepApplicationApiModule.provideChangePasswordApi. The static method does the module call and
 * null check, and get and create wrap it as a Provider.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provider for ChangePasswordApi. Each call to get asks the module again, using a Retrofit
 * obtained from the injected provider at that moment.
 */
public final class DepApplicationApiModule_ProvidesChangePasswordApi$app_illinoisProductionFactory implements Provider<ChangePasswordApi> {
  private final DepApplicationApiModule module;

  private final Provider<Retrofit> provider;

  public DepApplicationApiModule_ProvidesChangePasswordApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ChangePasswordApi get() {
    // No result is kept between calls, so repeated get calls give whatever the module returns each
    // time.
    return provideChangePasswordApi(module, provider.get());
  }

  public static DepApplicationApiModule_ProvidesChangePasswordApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, Provider<Retrofit> provider) {
    // Builds a new factory per call; the module and provider are only stored, not used, until get
    // runs.
    return new DepApplicationApiModule_ProvidesChangePasswordApi$app_illinoisProductionFactory(module, provider);
  }

  public static ChangePasswordApi provideChangePasswordApi(DepApplicationApiModule module,
      Retrofit provider) {
    // A null from the module raises NullPointerException here rather than reaching the injection
    // site.
    return Preconditions.checkNotNull(module.provideChangePasswordApi(provider));
  }
}
