package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.registration.data.api.VerifyMembershipApi;

import mb.e_2;

import td.u_2;

public final class DepApplicationApiModule_ProvidesVerifyMembershipApi$app_illinoisProductionFactory implements nb.a_2 {
  private final DepApplicationApiModule module;

  private final nb.a_2 retrofitProvider;

  public DepApplicationApiModule_ProvidesVerifyMembershipApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, nb.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VerifyMembershipApi get() {
    return provideVerifyMembershipApi(module, (u_2) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesVerifyMembershipApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, nb.a_2 retrofitProvider) {
    // create does nothing beyond calling the constructor with the same two arguments.
    return new DepApplicationApiModule_ProvidesVerifyMembershipApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static VerifyMembershipApi provideVerifyMembershipApi(DepApplicationApiModule module,
      u_2 retrofit) {
    // The module's return value passes through e_2.d and is then cast. The cast throws
    // ClassCastException if that value is not a VerifyMembershipApi.
    return (VerifyMembershipApi) e_2.d(module.provideVerifyMembershipApi(retrofit));
  }
}
