/*
 * Sets the confirmation fragment's PCPViewModelFactory by direct field assignment, so that field
 * must be visible from this package.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory;

public final class PCPConfirmationFragment_MembersInjector {

    public static void injectPCPViewModelFactory(PCPConfirmationFragment instance, PCPViewModelFactory viewModelFactory) {
        instance.pcpViewModelFactory = viewModelFactory;
    }
}
