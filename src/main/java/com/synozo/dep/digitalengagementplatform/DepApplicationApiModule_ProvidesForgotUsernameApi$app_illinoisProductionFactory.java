/*
 * Resolves ForgotUsernameApi for the graph. Each get() asks retrofitProvider for a Retrofit, then
 * calls DepApplicationApiModule.provideForgotUsernameApi with it through the static helper. This
 * class holds no result, so whether callers share one ForgotUsernameApi is decided by the module,
 * not here.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesForgotUsernameApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesForgotUsernameApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForgotUsernameApi get() {
    return provideForgotUsernameApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesForgotUsernameApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesForgotUsernameApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static ForgotUsernameApi provideForgotUsernameApi(DepApplicationApiModule module, Retrofit retrofit) {
    // Non-null is enforced here: a null return from the module throws rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideForgotUsernameApi(retrofit));
  }
}
