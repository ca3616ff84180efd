/*
 * Writes the supplied SpendingViewModelFactory directly into the details fragment's
 * spendingViewModelFactory field, replacing whatever value that field held before.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.details;

import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModelFactory;

public final class SpendingDetailsFragment_MembersInjector {
  public static void injectSpendingViewModelFactory(SpendingDetailsFragment instance,
      SpendingViewModelFactory spendingViewModelFactory) {
    instance.spendingViewModelFactory = spendingViewModelFactory;
  }
}
