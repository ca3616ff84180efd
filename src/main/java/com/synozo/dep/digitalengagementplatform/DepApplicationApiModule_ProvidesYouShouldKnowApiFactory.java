package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.justForYou.data.network.JustForYouApi;

import mb.e_2;

import td.u_2;

/**
 * Despite the YouShouldKnow name, this factory yields a JustForYouApi from
 * module.provideJustForYouApi.
 */
public final class DepApplicationApiModule_ProvidesYouShouldKnowApiFactory implements nb.a_2 {
  private final DepApplicationApiModule module;

  private final nb.a_2 retrofitProvider;

  public DepApplicationApiModule_ProvidesYouShouldKnowApiFactory(DepApplicationApiModule module,
      nb.a_2 retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JustForYouApi get() {
    return provideYouShouldKnowApi(module, (u_2) retrofitProvider.get());
  }

  public static DepApplicationApiModule_ProvidesYouShouldKnowApiFactory create(
      DepApplicationApiModule module, nb.a_2 retrofitProvider) {
    return new DepApplicationApiModule_ProvidesYouShouldKnowApiFactory(module, retrofitProvider);
  }

  public static JustForYouApi provideYouShouldKnowApi(DepApplicationApiModule module, u_2 retrofit) {
    return (JustForYouApi) e_2.d(module.provideJustForYouApi(retrofit));
  }
}
