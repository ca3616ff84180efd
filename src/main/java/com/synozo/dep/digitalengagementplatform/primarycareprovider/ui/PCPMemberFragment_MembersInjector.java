/*
 * Assigns the PCP view-model factory into a PCPMemberFragment's field, which stays unset until
 * this runs.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory;

public final class PCPMemberFragment_MembersInjector {
  public static void injectPCPViewModelFactory(PCPMemberFragment instance,
      PCPViewModelFactory pcpViewModelFactory) {
    instance.pcpViewModelFactory = pcpViewModelFactory;
  }
}
