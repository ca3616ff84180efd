package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui;

import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory;

public final class CustomerServiceMessagesFragment_MembersInjector {

    /**
     * Writes straight into the fragment's customerServiceMessagesViewModelFactory field, so that field must stay visible
     * to this package. The fragment already exists when this runs, so it must not read the field
     * before this call.
     */
    public static void injectCustomerServiceMessagesViewModelFactory(CustomerServiceMessagesFragment fragment, CustomerServiceMessagesViewModelFactory factory) {
        fragment.customerServiceMessagesViewModelFactory = factory;
    }
}
