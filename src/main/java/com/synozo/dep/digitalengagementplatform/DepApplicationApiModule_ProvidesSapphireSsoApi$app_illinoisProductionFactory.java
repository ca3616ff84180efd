package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.findcare.api.SsoApi;

import mb.e_2;

import td.u_2;

/**
 * Each get() builds a new SsoApi by taking retrofitProvider's current value and passing it to
 * module.provideSsoApi. Nothing is cached here, so repeated calls repeat that work.
 */
public final class DepApplicationApiModule_ProvidesSapphireSsoApi$app_illinoisProductionFactory implements nb.a_2 {
  private final DepApplicationApiModule module;

  private final nb.a_2 retrofitProvider;

  public DepApplicationApiModule_ProvidesSapphireSsoApi$app_illinoisProductionFactory(
      DepApplicationApiModule module, nb.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SsoApi get() {
    return provideSapphireSsoApi(module, (u_2) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesSapphireSsoApi$app_illinoisProductionFactory create(
      DepApplicationApiModule module, nb.a_2 retrofitProvider) {
    return new DepApplicationApiModule_ProvidesSapphireSsoApi$app_illinoisProductionFactory(module, retrofitProvider);
  }

  public static SsoApi provideSapphireSsoApi(DepApplicationApiModule module, u_2 retrofit) {
    return (SsoApi) e_2.d(module.provideSsoApi(retrofit));
  }
}
