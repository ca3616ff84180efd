/*
 * Exception subclass whose only constructor takes a message, not a cause.
 */
package com.synozo.dep.digitalengagementplatform.spending.util

class InvalidSpendingDataException(message: String) : Exception(message)
