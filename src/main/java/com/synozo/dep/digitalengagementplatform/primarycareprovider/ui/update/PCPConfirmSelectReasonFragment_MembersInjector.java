/*
 * Sets the select-reason fragment's PCPViewModelFactory by direct field assignment, so that field
 * must stay visible from this package.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.update;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory;

public final class PCPConfirmSelectReasonFragment_MembersInjector {

    public static void injectPCPViewModelFactory(PCPConfirmSelectReasonFragment instance, PCPViewModelFactory viewModelFactory) {
        instance.pcpViewModelFactory = viewModelFactory;
    }
}
