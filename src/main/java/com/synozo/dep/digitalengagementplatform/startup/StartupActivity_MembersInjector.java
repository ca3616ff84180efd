/*
 * Sets a StartupActivity's manager field directly, without null checks; call it before the
 * activity first reads the field.
 */
package com.synozo.dep.digitalengagementplatform.startup;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;

public final class StartupActivity_MembersInjector {
  public static void injectLaunchDarklyManager(StartupActivity instance,
      LaunchDarklyManager launchDarklyManager) {
    instance.launchDarklyManager = launchDarklyManager;
  }
}
