package com.synozo.dep.digitalengagementplatform.settings.medicareoptout.ui;

import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory;

/**
 * Assigns settingsViewModelFactory straight onto the fragment, so the field must keep package access.
 */
public final class MarketingOptOutFragment_MembersInjector {
  public static void injectSettingsViewModelFactory(MarketingOptOutFragment instance,
      SettingsViewModelFactory viewModelFactory) {
    instance.settingsViewModelFactory = viewModelFactory;
  }
}
