/*
 * Sets the detail fragment's PCPViewModelFactory by direct field assignment, so that field must be
 * visible from this package.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.ui;

import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModelFactory;

public final class PCPViewDetailsFragment_MembersInjector  {

    public static void injectPCPViewModelFactory(PCPViewDetailsFragment instance, PCPViewModelFactory viewModelFactory) {
        instance.pcpViewModelFactory = viewModelFactory;
    }
}
