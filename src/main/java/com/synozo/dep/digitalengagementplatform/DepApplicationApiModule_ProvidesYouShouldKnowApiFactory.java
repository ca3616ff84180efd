/*
 * Supplies a JustForYouApi, although the factory and its static method carry YouShouldKnow in
 * their names; the module call made is provideJustForYouApi, fed a Retrofit taken from the
 * provider on each get().
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesYouShouldKnowApiFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesYouShouldKnowApiFactory(DepApplicationApiModule module,
      javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JustForYouApi get() {
    return provideYouShouldKnowApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesYouShouldKnowApiFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesYouShouldKnowApiFactory(module, retrofitProvider);
  }

  public static JustForYouApi provideYouShouldKnowApi(DepApplicationApiModule module, Retrofit retrofit) {
    // A null from provideJustForYouApi becomes a NullPointerException here, so the declared
    // JustForYouApi result is never null.
    return Preconditions.checkNotNullFromProvides(module.provideJustForYouApi(retrofit));
  }
}
