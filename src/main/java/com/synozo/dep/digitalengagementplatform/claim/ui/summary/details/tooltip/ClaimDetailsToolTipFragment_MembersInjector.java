/*
 * Assigns a supplied manager to a ClaimDetailsToolTipFragment's manager field, so the fragment
 * gets this dependency from outside after it is created.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.tooltip;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;

public final class ClaimDetailsToolTipFragment_MembersInjector {

    @SuppressWarnings("nullness")
    public static void injectLaunchDarklyManager(ClaimDetailsToolTipFragment instance, LaunchDarklyManager launchDarklyManager) {
        instance.launchDarklyManager = launchDarklyManager;
    }

}
