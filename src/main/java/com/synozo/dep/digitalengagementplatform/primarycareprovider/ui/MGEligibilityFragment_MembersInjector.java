/*
 * Assigns the PCP view-model factory into an MGEligibilityFragment's field, which stays unset
 * until this runs.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory;

public final class MGEligibilityFragment_MembersInjector {
  public static void injectPCPViewModelFactory(MGEligibilityFragment instance,
      PCPViewModelFactory pcpViewModelFactory) {
    instance.pcpViewModelFactory = pcpViewModelFactory;
  }
}
