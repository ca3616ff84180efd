/*
 * Supplies a SettingsFragment with its biometric service, LaunchDarkly feature manager and survey
 * manager, each through its own static method that writes the given object into the fragment's
 * matching field. The methods do not depend on each other, so they can be called in any order, and
 * none of them checks for null.
 */
package com.synozo.dep.digitalengagementplatform.settings;

import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService;
import com.synozo.dep.digitalengagementplatform.survey.ZalbetiaSurveyManager;

public final class SettingsFragment_MembersInjector {

    public static void injectBiometricService(SettingsFragment settingsFragment, BiometricService biometricService) {
        settingsFragment.biometricService = biometricService;
    }

    public static void injectLaunchDarklyManager(SettingsFragment settingsFragment, LaunchDarklyManager launchDarklyManager) {
        settingsFragment.launchDarklyManager = launchDarklyManager;
    }

    public static void injectZalbetiaSurveyManager(SettingsFragment settingsFragment, ZalbetiaSurveyManager zalbetiaSurveyManager) {
        settingsFragment.zalbetiaSurveyManager = zalbetiaSurveyManager;
    }
}
