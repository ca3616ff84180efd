/*
 * Assigns an EapViewModelFactory to an EapFragment's eapViewModelFactory field, replacing any
 * earlier value.
 */
package com.synozo.dep.digitalengagementplatform.eap.ui;

public final class EapFragment_MembersInjector {

    public static void injectEapViewModelFactory(EapFragment eapFragment, EapViewModelFactory factory) {
        eapFragment.eapViewModelFactory = factory;
    }
}
