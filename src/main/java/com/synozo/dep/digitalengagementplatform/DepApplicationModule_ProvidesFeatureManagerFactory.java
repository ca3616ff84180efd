package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager;

import mb.e_2;

public final class DepApplicationModule_ProvidesFeatureManagerFactory implements nb.a_2 {
  private final DepApplicationModule module;

  private final nb.a_2 buildConfigManagerProvider;

  public DepApplicationModule_ProvidesFeatureManagerFactory(DepApplicationModule module,
      nb.a_2 buildConfigManagerProvider) {
    this.module = module;
    this.buildConfigManagerProvider = buildConfigManagerProvider;
  }

  @Override
  public FeatureManager get() {
    // The BuildConfigManager is pulled from its provider right before the module call, so the
    // feature manager is built from that provider's current value.
    return provideFeatureManager(module, (BuildConfigManager) buildConfigManagerProvider.get());
  }

  public static DepApplicationModule_ProvidesFeatureManagerFactory create(
      DepApplicationModule module, nb.a_2 buildConfigManagerProvider) {
    return new DepApplicationModule_ProvidesFeatureManagerFactory(module, buildConfigManagerProvider);
  }

  public static FeatureManager provideFeatureManager(DepApplicationModule module,
      BuildConfigManager buildConfigManager) {
    return (FeatureManager) e_2.d(module.provideFeatureManager(buildConfigManager));
  }
}
