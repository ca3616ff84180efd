package com.synozo.dep.digitalengagementplatform.settings.medicareoptout.ui;

import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory;

/**
 * Assigns viewModelFactory straight onto the fragment, so the field must keep package access.
 */
public final class MarketingOptOutFragment_MembersInjector {
  public static void injectViewModelFactory(MarketingOptOutFragment instance,
      SettingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
