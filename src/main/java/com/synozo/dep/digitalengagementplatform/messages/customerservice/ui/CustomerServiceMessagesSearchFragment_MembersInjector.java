/*
 * Assigns a CustomerServiceMessagesViewModelFactory directly to a field of the search fragment, so
 * that field must stay visible to this package.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui;

import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory;

public final class CustomerServiceMessagesSearchFragment_MembersInjector {

    /**
     * The argument is stored as given, and a null is stored too.
     */
    public static void injectCustomerServiceMessagesViewModelFactory(CustomerServiceMessagesSearchFragment fragment, CustomerServiceMessagesViewModelFactory factory) {
        fragment.customerServiceMessagesViewModelFactory = factory  ;
    }
}
