/*
 * Injects the two dependencies of an AboutYouFragment, a view model factory and the LaunchDarkly
 * feature manager, each through a static method that assigns the given object to the matching
 * field without checking it.
 */
package com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.settings.aboutyou.ui.viewmodel.AboutYouViewModelFactory;

public final class AboutYouFragment_MembersInjector {

    public static void injectAboutYouViewModelFactory(AboutYouFragment aboutYouFragment, AboutYouViewModelFactory aboutYouViewModelFactory) {
        aboutYouFragment.aboutYouViewModelFactory = aboutYouViewModelFactory;
    }

    public static void injectLaunchDarklyManager(AboutYouFragment aboutYouFragment, LaunchDarklyManager launchDarklyManager) {
        aboutYouFragment.launchDarklyManager = launchDarklyManager;
    }
}
