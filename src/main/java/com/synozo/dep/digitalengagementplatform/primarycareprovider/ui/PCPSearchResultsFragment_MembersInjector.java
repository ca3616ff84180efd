/*
 * Assigns the PCP view-model factory into a PCPSearchResultsFragment's field, which stays unset
 * until this runs.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory;

public final class PCPSearchResultsFragment_MembersInjector {
  public static void injectPCPViewModelFactory(PCPSearchResultsFragment instance,
      PCPViewModelFactory pcpViewModelFactory) {
    instance.pcpViewModelFactory = pcpViewModelFactory;
  }
}
