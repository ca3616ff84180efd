/*
 * Sets the factory field of a MyHealthHistoryProviderListFragment by direct assignment, so that
 * field must stay visible to this package.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui;

public final class MyHealthHistoryProviderListFragment_MembersInjector {

    public static void injectMyHealthHistoryViewModelFactory(MyHealthHistoryProviderListFragment fragment,
            MyHealthHistoryViewModelFactory factory) {
        fragment.myHealthHistoryViewModelFactory = factory  ;
    }
}
