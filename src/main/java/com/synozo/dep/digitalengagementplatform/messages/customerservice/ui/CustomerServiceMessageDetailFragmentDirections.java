/*
 * Gives this screen an openNewMessage action by delegating to
 * CustomerServiceMessagesNavGraphDirections.openNewMessage, passing appViewName unchanged.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui;

import com.synozo.dep.digitalengagementplatform.CustomerServiceMessagesNavGraphDirections;

public class CustomerServiceMessageDetailFragmentDirections {
  public static CustomerServiceMessagesNavGraphDirections.OpenNewMessage openNewMessage(
      String appViewName) {
    return CustomerServiceMessagesNavGraphDirections.openNewMessage(appViewName);
  }
}
