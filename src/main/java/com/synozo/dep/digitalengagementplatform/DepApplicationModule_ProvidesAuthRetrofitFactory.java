package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import mb.e_2;

import td.u_2;

public final class DepApplicationModule_ProvidesAuthRetrofitFactory implements nb.a_2 {
  private final DepApplicationModule module;

  private final nb.a_2 buildConfigManagerProvider;

  public DepApplicationModule_ProvidesAuthRetrofitFactory(DepApplicationModule module,
      nb.a_2 buildConfigManagerProvider) {
    this.module = module;
    this.buildConfigManagerProvider = buildConfigManagerProvider;
  }

  @Override
  public u_2 get() {
    return provideAuthRetrofit(module, (BuildConfigManager) buildConfigManagerProvider.get());
  }

  public static DepApplicationModule_ProvidesAuthRetrofitFactory create(DepApplicationModule module,
      nb.a_2 buildConfigManagerProvider) {
    return new DepApplicationModule_ProvidesAuthRetrofitFactory(module, buildConfigManagerProvider);
  }

  /**
   * This is named for an auth u_2 but built by module.provideBasicRetrofit. The BuildConfigManager
   * is fetched from its provider on each get(), so every new instance uses that provider's current
   * value.
   */
  public static u_2 provideAuthRetrofit(DepApplicationModule module,
      BuildConfigManager buildConfigManager) {
    return (u_2) e_2.d(module.provideBasicRetrofit(buildConfigManager));
  }
}
