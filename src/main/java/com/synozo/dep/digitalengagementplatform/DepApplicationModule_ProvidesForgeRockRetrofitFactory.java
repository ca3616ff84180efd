package com.synozo.dep.digitalengagementplatform;

import mb.e_2;

import nb.a_2;

import td.u_2;

public final class DepApplicationModule_ProvidesForgeRockRetrofitFactory implements a_2 {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvidesForgeRockRetrofitFactory(DepApplicationModule module) {
    this.module = module;
  }

  public static DepApplicationModule_ProvidesForgeRockRetrofitFactory create(
      DepApplicationModule module) {
    return new DepApplicationModule_ProvidesForgeRockRetrofitFactory(module);
  }

  /**
   * Takes no inputs and forwards to module.provideNoAuthRetrofit, so no token interceptor or
   * client is passed in here.
   */
  public static u_2 provideForgeRockRetrofit(DepApplicationModule module) {
    return (u_2) e_2.d(module.provideNoAuthRetrofit());
  }

  @Override
  public u_2 get() {
    return provideForgeRockRetrofit(module);
  }
}
