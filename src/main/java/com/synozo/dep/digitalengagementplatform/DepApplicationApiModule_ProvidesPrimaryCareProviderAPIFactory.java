/*
 * Provides PrimaryCareProviderAPI by feeding a Retrofit from retrofitProvider to
 * DepApplicationApiModule.providePrimaryCareProviderApi. get() does the provider lookup and the
 * cast. The static providePrimaryCareProviderApi makes the module call and rejects null, so code
 * that already has a module and a Retrofit can call it directly.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.network.PrimaryCareProviderAPI;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesPrimaryCareProviderAPIFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesPrimaryCareProviderAPIFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrimaryCareProviderAPI get() {
    return providePrimaryCareProviderApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesPrimaryCareProviderAPIFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesPrimaryCareProviderAPIFactory(module, retrofitProvider);
  }

  public static PrimaryCareProviderAPI providePrimaryCareProviderApi(DepApplicationApiModule module, Retrofit retrofit) {
    // A NullPointerException here means the module returned null.
    return Preconditions.checkNotNullFromProvides(module.providePrimaryCareProviderApi(retrofit));
  }
}
