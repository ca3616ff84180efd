/*
 * Supplies PreferencesApiNew to injection sites by calling
 * DepApplicationApiModule.providePreferencesApi with a Retrofit from retrofitProvider. Both the
 * static helper and the module method are named providePreferencesApi, while the type they return
 * is PreferencesApiNew. get() repeats the provider lookup and the module call on each invocation.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.settings.contactinfo.api.PreferencesApiNew;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesPreferencesApiNewFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesPreferencesApiNewFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PreferencesApiNew get() {
    return providePreferencesApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesPreferencesApiNewFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesPreferencesApiNewFactory(module, retrofitProvider);
  }

  public static PreferencesApiNew providePreferencesApi(DepApplicationApiModule module, Retrofit retrofit) {
    // A null return from the module is turned into NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(module.providePreferencesApi(retrofit));
  }
}
