/*
 * Two static setters that assign view-model factories to a
 * CustomerServiceCreateNewMessageFragment: one for the customer service messages factory and one
 * for the new-message factory. Each is a plain field write, so they are independent and can run in
 * either order.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui;

import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.CustomerServiceMessagesViewModelFactory;
import com.synozo.dep.digitalengagementplatform.messages.customerservice.viewmodels.NewMessageViewModelFactory;

public final class CustomerServiceCreateNewMessageFragment_MembersInjector {
  public static void injectCustomerServiceMessagesViewModelFactory(
      CustomerServiceCreateNewMessageFragment instance,
      CustomerServiceMessagesViewModelFactory customerServiceMessagesViewModelFactory) {
    instance.customerServiceMessagesViewModelFactory = customerServiceMessagesViewModelFactory;
  }

  public static void injectNewMessageViewModelFactory(
      CustomerServiceCreateNewMessageFragment instance,
      NewMessageViewModelFactory newMessagesViewModelFactory) {
    // The parameter and the field are both named newMessagesViewModelFactory, while the type is
    // NewMessageViewModelFactory.
    instance.newMessagesViewModelFactory = newMessagesViewModelFactory;
  }
}
