/*
 * Assigns the view model factory directly to a TestResultsFragment field, which must stay visible
 * to this package.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui;

public final class TestResultsFragment_MembersInjector {

    public static void injectMyHealthHistoryViewModelFactory(TestResultsFragment fragment, MyHealthHistoryViewModelFactory factory) {
        fragment.myHealthHistoryViewModelFactory = factory ;
    }
}
