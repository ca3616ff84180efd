/*
 * Decodes Base64 text into a string using the platform default charset.
 */
package com.synozo.dep.digitalengagementplatform.utils

import android.util.Base64
import java.nio.charset.Charset

@DebugOpenClass
open class Base64Utils {
    fun decode(encodedString: String, base64Type: Int): String {
        Base64.decode(encodedString, base64Type)?.let {
            return String(it, Charset.defaultCharset())
        }
        return ""
    }
}
