/*
 * Declares an empty interface with no methods for implementers.
 */
package com.synozo.dep.digitalengagementplatform.common

interface CompletionHandler {
}
