/*
 * Supplies a FeatureManager that the module builds from a BuildConfigManager. get() fetches the
 * BuildConfigManager from its provider, casts it, and passes it to the static
 * provideFeatureManager, which calls the module's providesFeatureManager and rejects null.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager;

import dagger.internal.Preconditions;

public final class DepApplicationModule_ProvidesFeatureManagerFactory implements javax.inject.Provider {
  private final DepApplicationModule module;

  private final javax.inject.Provider buildConfigManagerProvider;

  public DepApplicationModule_ProvidesFeatureManagerFactory(DepApplicationModule module,
      javax.inject.Provider buildConfigManagerProvider) {
    this.module = module;
    this.buildConfigManagerProvider = buildConfigManagerProvider;
  }

  @Override
  public FeatureManager get() {
    // The BuildConfigManager is read from the provider on each call, so the feature manager is
    // built from that provider's value at that time.
    return provideFeatureManager(module, (BuildConfigManager) buildConfigManagerProvider.get());
  }

  public static DepApplicationModule_ProvidesFeatureManagerFactory create(
      DepApplicationModule module, javax.inject.Provider buildConfigManagerProvider) {
    return new DepApplicationModule_ProvidesFeatureManagerFactory(module, buildConfigManagerProvider);
  }

  public static FeatureManager provideFeatureManager(DepApplicationModule module,
      BuildConfigManager buildConfigManager) {
    return Preconditions.checkNotNullFromProvides(module.providesFeatureManager(buildConfigManager));
  }
}
