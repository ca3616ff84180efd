/*
 * Supplies the BuildConfigManager through the module's providesBuildConfigManager with no provider
 * inputs; the feature-manager factory below casts its provider's value to this same type.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import dagger.internal.Preconditions;

public final class DepApplicationModule_ProvidesBuildConfigManagerFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  public DepApplicationModule_ProvidesBuildConfigManagerFactory(DepApplicationModule module) {
    this.module = module;
  }

  @Override
  public BuildConfigManager get() {
    return provideBuildConfigManager(module);
  }

  public static DepApplicationModule_ProvidesBuildConfigManagerFactory create(
      DepApplicationModule module) {
    return new DepApplicationModule_ProvidesBuildConfigManagerFactory(module);
  }

  public static BuildConfigManager provideBuildConfigManager(DepApplicationModule module) {
    // The module's result is null-checked, so a null manager fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesBuildConfigManager());
  }
}
