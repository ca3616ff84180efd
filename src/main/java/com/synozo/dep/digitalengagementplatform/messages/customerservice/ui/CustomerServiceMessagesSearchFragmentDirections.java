/*
 * Declares an empty public class holding no fields or methods.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui;

public class CustomerServiceMessagesSearchFragmentDirections {
}
