/*
 * Produces IdCardApi by passing a Retrofit from retrofitProvider into
 * DepApplicationApiModule.provideIdCardApi. create() binds one module and one provider, and get()
 * then does the lookup and the module call on demand. Code that already has a Retrofit can call
 * the static provideIdCardApi directly.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.idcard.apis.IdCardApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesIdCardApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesIdCardApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IdCardApi get() {
    return provideIdCardApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesIdCardApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesIdCardApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static IdCardApi provideIdCardApi(DepApplicationApiModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when module.provideIdCardApi returns
    // null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(module.provideIdCardApi(retrofit));
  }
}
