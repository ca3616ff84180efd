/*
 * Sets the fragment's prescriptionHistoryViewModelFactory field from outside the fragment, so an
 * injector can supply it. The field stays unset until this static method runs.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history;

import com.synozo.dep.digitalengagementplatform.pharmacy.history.network.PrescriptionHistoryViewModelFactory;

public final class PrescriptionHistoryFragment_MembersInjector {
  public static void injectPrescriptionHistoryViewModelFactory(
      PrescriptionHistoryFragment instance,
      PrescriptionHistoryViewModelFactory prescriptionHistoryViewModelFactory) {
    instance.prescriptionHistoryViewModelFactory = prescriptionHistoryViewModelFactory;
  }
}
