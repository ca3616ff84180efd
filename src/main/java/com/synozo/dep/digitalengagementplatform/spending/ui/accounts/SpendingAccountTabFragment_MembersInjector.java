/*
 * Assigns the given SpendingViewModelFactory straight to the tab fragment's
 * spendingViewModelFactory field, which therefore cannot be private to that fragment.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.accounts;

import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModelFactory;

public final class SpendingAccountTabFragment_MembersInjector {
  public static void injectSpendingViewModelFactory(SpendingAccountTabFragment instance,
      SpendingViewModelFactory viewModelFactory) {
    instance.spendingViewModelFactory = viewModelFactory;
  }
}
