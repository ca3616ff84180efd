package com.synozo.dep.digitalengagementplatform.settings.language.ui;

import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory;

/**
 * Writes the fragment's settingsViewModelFactory field directly, so the field cannot be made private.
 */
public final class LanguagePreferencesFragment_MembersInjector {
  public static void injectSettingsViewModelFactory(LanguagePreferencesFragment instance,
      SettingsViewModelFactory viewModelFactory) {
    instance.settingsViewModelFactory = viewModelFactory;
  }
}
