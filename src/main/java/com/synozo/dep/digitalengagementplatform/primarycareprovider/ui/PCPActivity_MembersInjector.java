/*
 * Assigns the PCP view-model factory into a PCPActivity's field, which stays unset until this
 * runs.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory;

public final class PCPActivity_MembersInjector {
  public static void injectPCPViewModelFactory(PCPActivity instance,
      PCPViewModelFactory pcpViewModelFactory) {
    instance.pcpViewModelFactory = pcpViewModelFactory;
  }
}
