/*
 * Puts the manager object into the tab fragment's launchDarklyManager field. The field stays unset
 * until this method has been called.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.ui;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;

public final class PreAuthReferralTabFragment_MembersInjector {
  public static void injectLaunchDarklyManager(PreAuthReferralTabFragment instance,
      LaunchDarklyManager launchDarklyManager) {
    instance.launchDarklyManager = launchDarklyManager;
  }
}
