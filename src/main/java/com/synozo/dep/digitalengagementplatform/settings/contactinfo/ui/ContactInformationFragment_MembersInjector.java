/*
 * Gives a ContactInformationFragment its SettingsViewModelFactory by assigning the passed factory
 * directly to the fragment's settingsViewModelFactory field.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui;

import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory;

public final class ContactInformationFragment_MembersInjector {

    public static void injectSettingsViewModelFactory(ContactInformationFragment contactInformationFragment, SettingsViewModelFactory settingsViewModelFactory) {
        contactInformationFragment.settingsViewModelFactory = settingsViewModelFactory;
    }
}
