/*
 * Supplies a VerifyMembershipApi for the registration code from a Retrofit instance. get() reads
 * the Retrofit provider, casts the value, and delegates to the static provideVerifyMembershipApi,
 * which calls the module and null-checks the result; create is a static alternative to the
 * constructor.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.registration.data.api.VerifyMembershipApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DepApplicationApiModule_ProvidesVerifyMembershipApi$app_illinoisProductionFactory implements javax.inject.Provider {
  private final DepApplicationApiModule module;

  private final javax.inject.Provider retrofitProvider;

  public DepApplicationApiModule_ProvidesVerifyMembershipApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VerifyMembershipApi get() {
    // The provider is asked on every call, so if it hands out a new Retrofit each time, each
    // VerifyMembershipApi is built on a separate instance.
    return provideVerifyMembershipApi(module, (Retrofit) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesVerifyMembershipApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, javax.inject.Provider retrofitProvider) {
    return new DepApplicationApiModule_ProvidesVerifyMembershipApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static VerifyMembershipApi provideVerifyMembershipApi(DepApplicationApiModule module,
      Retrofit retrofit) {
    // The module's return value passes through Preconditions.d and is then cast. The cast throws
    // ClassCastException if that value is not a VerifyMembershipApi.
    return Preconditions.checkNotNullFromProvides(module.provideVerifyMembershipApi(retrofit));
  }
}
