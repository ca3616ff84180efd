/*
 * Assigns the supplied manager directly to an existing WellOnTargetActivity's field, unchecked; it
 * must run before the activity reads that field.
 */
package com.synozo.dep.digitalengagementplatform.wellOnTarget;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;

public final class WellOnTargetActivity_MembersInjector {
  public static void injectLaunchDarklyManager(WellOnTargetActivity instance,
      LaunchDarklyManager launchDarklyManager) {
    instance.launchDarklyManager = launchDarklyManager;
  }
}
