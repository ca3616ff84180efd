/*
 * Puts a SpendingViewModelFactory into the fragment by assigning its spendingViewModelFactory
 * field directly, so that field needs at least package access.
 */
package com.synozo.dep.digitalengagementplatform.spending.ui.accounts;

import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModelFactory;

public final class SpendingAccountFragment_MembersInjector {
  public static void injectSpendingViewModelFactory(SpendingAccountFragment instance,
      SpendingViewModelFactory viewModelFactory) {
    instance.spendingViewModelFactory = viewModelFactory;
  }
}
