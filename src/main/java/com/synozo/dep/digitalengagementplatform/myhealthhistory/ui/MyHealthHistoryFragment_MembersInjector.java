/*
 * Writes the given view model factory straight into a MyHealthHistoryFragment field, and stores a
 * null unchanged.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui;

public final class MyHealthHistoryFragment_MembersInjector {

    public static void injectMyHealthHistoryViewModelFactory(MyHealthHistoryFragment fragment, MyHealthHistoryViewModelFactory factory) {
        fragment.myHealthHistoryViewModelFactory = factory  ;
    }
}
