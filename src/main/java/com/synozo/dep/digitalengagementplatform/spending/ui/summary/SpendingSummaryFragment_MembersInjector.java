/*
 * Stores the given SpendingViewModelFactory in the summary fragment's spendingViewModelFactory
 * field by direct assignment, so the field must stay package-visible.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.summary;

import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModelFactory;

public final class SpendingSummaryFragment_MembersInjector {
  public static void injectSpendingViewModelFactory(SpendingSummaryFragment instance,
      SpendingViewModelFactory spendingViewModelFactory) {
    instance.spendingViewModelFactory = spendingViewModelFactory;
  }
}
