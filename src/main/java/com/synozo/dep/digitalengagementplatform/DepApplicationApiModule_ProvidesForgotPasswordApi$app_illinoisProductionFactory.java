/*
 * Supplies ForgotPasswordApi to injection sites. A Retrofit is taken from retrofitProvider when
 * get() runs, not at construction, so create() only stores the module and the provider. The
 * module's provideForgotPasswordApi then turns that Retrofit into the API.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.recovery.ForgotPasswordApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesForgotPasswordApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesForgotPasswordApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForgotPasswordApi get() {
    return provideForgotPasswordApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesForgotPasswordApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesForgotPasswordApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static ForgotPasswordApi provideForgotPasswordApi(DepApplicationApiModule module, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideForgotPasswordApi(retrofit));
  }
}
