/*
 * Creates the LaunchDarklyManager from the DepApplication and a BuildConfigManager and passes both
 * to the module's provideLaunchDarklyManager. Both are fetched from providers each time get()
 * runs.
 */
package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepApplicationModule_ProvidesLaunchDarklyManagerFactory implements Provider {
  private final DepApplicationModule module;

  /**
   * get() casts this provider's value to DepApplication, so any other type fails there with
   * ClassCastException.
   */
  private final Provider applicationProvider;

  private final Provider buildConfigManagerProvider;

  public DepApplicationModule_ProvidesLaunchDarklyManagerFactory(DepApplicationModule module,
      Provider applicationProvider,
      Provider buildConfigManagerProvider) {
    this.module = module;

    this.applicationProvider = applicationProvider;

    this.buildConfigManagerProvider = buildConfigManagerProvider;
  }

  public static DepApplicationModule_ProvidesLaunchDarklyManagerFactory create(
      DepApplicationModule module, Provider applicationProvider,
      Provider buildConfigManagerProvider) {
    return new DepApplicationModule_ProvidesLaunchDarklyManagerFactory(module, applicationProvider, buildConfigManagerProvider);
  }

  /**
   * A null from the module throws NullPointerException. The manager returned here is the type the
   * ID card factory casts its own LaunchDarklyManager provider to.
   */
  public static LaunchDarklyManager provideLaunchDarklyManager(DepApplicationModule module,
      DepApplication application, BuildConfigManager buildConfigManager) {
    return Preconditions.checkNotNullFromProvides(module.provideLaunchDarklyManager(application, buildConfigManager));
  }

  @Override
  public LaunchDarklyManager get() {
    return provideLaunchDarklyManager(module, (DepApplication) applicationProvider.get(), (BuildConfigManager) buildConfigManagerProvider.get());
  }
}
