package com.synozo.dep.digitalengagementplatform.settings.planNotification.ui;

import com.synozo.dep.digitalengagementplatform.settings.viewmodel.SettingsViewModelFactory;

/**
 * Assigns settingsViewModelFactory directly, so the fragment field needs package-level visibility.
 */
public final class PlanNotificationsFragment_MembersInjector {
  public static void injectSettingsViewModelFactory(PlanNotificationsFragment instance,
      SettingsViewModelFactory viewModelFactory) {
    instance.settingsViewModelFactory = viewModelFactory;
  }
}
