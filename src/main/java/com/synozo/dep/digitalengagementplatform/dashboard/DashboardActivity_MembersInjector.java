/*
 * Holds static setters that write dependencies into the fields of a DashboardActivity. Each method
 * writes one field and depends on no other, so they can run in any order. The injector keeps no
 * state of its own, and it assigns each value as given, null included.
 */
package com.synozo.dep.digitalengagementplatform.dashboard;

import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModelFactory;
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.PaperlessPreferencesViewmodelFactory;
import com.synozo.dep.digitalengagementplatform.featuremanager.LaunchDarklyManager;
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModelFactory;
import com.synozo.dep.digitalengagementplatform.utils.FeatureManager;

public final class DashboardActivity_MembersInjector {
  /**
   * Overwrites any factory already held by the activity, so it must run before the activity first
   * reads dashboardViewModelFactory.
   */
  public static void injectDashboardViewModelFactory(DashboardActivity instance,
      DashboardViewModelFactory dashboardViewModelFactory) {
    instance.dashboardViewModelFactory = dashboardViewModelFactory;
  }

  public static void injectIdCardViewModelFactory(DashboardActivity instance,
      IdCardViewModelFactory idCardViewModelFactory) {
    instance.idCardViewModelFactory = idCardViewModelFactory;
  }

  public static void injectPaperlessPreferencesViewmodelFactory(DashboardActivity instance,
      PaperlessPreferencesViewmodelFactory paperlessPreferencesViewmodelFactory) {
    instance.paperlessPreferencesViewmodelFactory = paperlessPreferencesViewmodelFactory;
  }

  /**
   * Like the other setters, this needs the activity field to be reachable from this package,
   * because the write is direct.
   */
  public static void injectLaunchDarklyManager(DashboardActivity instance,
      LaunchDarklyManager launchDarklyManager) {
    instance.launchDarklyManager = launchDarklyManager;
  }

  /**
   * Stores the feature manager exactly as passed, and the same object may also reach other
   * classes.
   */
  public static void injectFeatureManager(DashboardActivity instance, FeatureManager featureManager)
      {
    instance.featureManager = featureManager;
  }
}
