/*
 * Assigns a CustomerServiceMessagesViewModelFactory to a CustomerServiceMessageDetailFragment's
 * field of the same name. Nothing else is touched, and the field stays unset until this runs.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui;

import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory;

public final class CustomerServiceMessageDetailFragment_MembersInjector {
  public static void injectCustomerServiceMessagesViewModelFactory(
      CustomerServiceMessageDetailFragment instance,
      CustomerServiceMessagesViewModelFactory customerServiceMessagesViewModelFactory) {
    instance.customerServiceMessagesViewModelFactory = customerServiceMessagesViewModelFactory;
  }
}
