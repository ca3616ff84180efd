/*
 * Declares a contract for encoding a string, whose result may be null.
 */
package com.synozo.dep.digitalengagementplatform.utils.base64UtilsNew

interface Base64Utils {
    fun encode(value: String): String?
}
