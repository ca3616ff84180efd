/*
 * Hands a SettingsViewModelFactory to a SettingsActivity by writing it straight into the
 * activity's settingsViewModelFactory field, with no null check.
 */
package com.synozo.dep.digitalengagementplatform.settings;

import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory;

@SuppressWarnings("unused")
public final class SettingsActivity_MembersInjector {

    public static void injectSettingsViewModelFactory(SettingsActivity settingsActivity, SettingsViewModelFactory settingsViewModelFactory) {
        settingsActivity.settingsViewModelFactory = settingsViewModelFactory;
    }
}
