/*
 * Type strings for newInstance: INBOX is "OUT", SENT_MESSAGES is "IN".
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.ui

object MessageBoxTypes {
    const val INBOX = "OUT"
    const val SENT_MESSAGES = "IN"
}
