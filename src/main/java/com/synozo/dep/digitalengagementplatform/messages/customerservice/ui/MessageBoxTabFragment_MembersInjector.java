/*
 * Assigns the view model factory directly to a MessageBoxTabFragment field, which must stay
 * visible to this package.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui;

import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory;

public final class MessageBoxTabFragment_MembersInjector {

    /**
     * A null argument is stored unchanged.
     */
    public static void injectCustomerServiceMessagesViewModelFactory(MessageBoxTabFragment fragment, CustomerServiceMessagesViewModelFactory factory) {
        fragment.customerServiceMessagesViewModelFactory = factory  ;
    }
}
