/*
 * Makes MyHealthHistoryApi injectable. get() reads a Retrofit from retrofitProvider and hands it,
 * with the stored module, to provideMyHealthHistoryApi, which calls
 * module.provideMyHealthHistoryApi. No value is kept between calls, so the provider and the module
 * are consulted again on every get().
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.myhealthhistory.data.MyHealthHistoryApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesMyHealthHistoryApiFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesMyHealthHistoryApiFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyHealthHistoryApi get() {
    return provideMyHealthHistoryApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesMyHealthHistoryApiFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesMyHealthHistoryApiFactory(module, retrofitProvider);
  }

  public static MyHealthHistoryApi provideMyHealthHistoryApi(DepApplicationApiModule module, Retrofit retrofit) {
    // A null API from the module is rejected here with NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(module.provideMyHealthHistoryApi(retrofit));
  }
}
