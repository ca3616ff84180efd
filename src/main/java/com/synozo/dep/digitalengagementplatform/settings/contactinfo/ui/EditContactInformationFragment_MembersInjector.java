package com.synozo.dep.digitalengagementplatform.settings.contactinfo.ui;

import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory;

/**
 * Sets the fragment's settingsViewModelFactory field directly, so that field must stay visible within this
 * package.
 */
public final class EditContactInformationFragment_MembersInjector {
  public static void injectSettingsViewModelFactory(EditContactInformationFragment instance,
      SettingsViewModelFactory viewModelFactory) {
    instance.settingsViewModelFactory = viewModelFactory;
  }
}
