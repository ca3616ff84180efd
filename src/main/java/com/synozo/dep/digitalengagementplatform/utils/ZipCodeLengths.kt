/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.synozo.dep.digitalengagementplatform.utils

object ZipCodeLengths
