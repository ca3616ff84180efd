package com.synozo.dep.digitalengagementplatform;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.utils.BuildConfigManager;

import mb.e_2;

import nb.a_2;

/**
 * Builds LaunchDarklyManager from the DepApplication and BuildConfigManager.
 */
public final class DepApplicationModule_ProvidesLaunchDarklyManagerFactory implements a_2 {
  private final DepApplicationModule module;

  private final a_2 applicationProvider;

  private final a_2 buildConfigManagerProvider;

  public DepApplicationModule_ProvidesLaunchDarklyManagerFactory(DepApplicationModule module,
      a_2 applicationProvider,
      a_2 buildConfigManagerProvider) {
    this.module = module;

    this.applicationProvider = applicationProvider;

    this.buildConfigManagerProvider = buildConfigManagerProvider;
  }

  public static DepApplicationModule_ProvidesLaunchDarklyManagerFactory create(
      DepApplicationModule module, a_2 applicationProvider,
      a_2 buildConfigManagerProvider) {
    return new DepApplicationModule_ProvidesLaunchDarklyManagerFactory(module, applicationProvider, buildConfigManagerProvider);
  }

  public static LaunchDarklyManager provideLaunchDarklyManager(DepApplicationModule module,
      DepApplication application, BuildConfigManager buildConfigManager) {
    return (LaunchDarklyManager) e_2.d(module.provideLaunchDarklyManager(application, buildConfigManager));
  }

  @Override
  public LaunchDarklyManager get() {
    // The application source must yield a DepApplication, not just any Context. Anything else
    // fails the cast here.
    return provideLaunchDarklyManager(module, (DepApplication) applicationProvider.get(), (BuildConfigManager) buildConfigManagerProvider.get());
  }
}
