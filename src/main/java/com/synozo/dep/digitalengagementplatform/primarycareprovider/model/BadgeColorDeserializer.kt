/*
 * Turns a JSON color string in the form "#RRGGBB" or "#AARRGGBB" into an ARGB Int. It returns null
 * for any other token or text instead of failing the whole parse.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

class BadgeColorDeserializer : JsonDeserializer<Int>() {
    override fun deserialize(parser: JsonParser, ctxt: DeserializationContext): Int? {
        return if (parser.currentToken.equals(JsonToken.VALUE_STRING) &&
            parser.text.isNullOrEmpty().not()
        ) {
            try {
                with(parser.text) {
                    // Indexing is safe because the text was checked to be non-empty. Text that
                    // does not start with '#' yields null.
                    val color = this[0]
                    if (color == '#') {
                        val number = substring(1).toLong(16)
                        val colorInt: Long
                        when (this.length) {
                            7 -> { // RGB
                                // The six-digit form gets full alpha, so "#FF0000" becomes
                                // 0xFFFF0000, which toInt turns into -65536.
                                colorInt = number or 0x00000000ff000000L
                            }
                            9 -> { // ARGB
                                colorInt = number or 0x0
                            }
                            else -> throw IllegalArgumentException("Unknown color")
                        }
                        colorInt.toInt()
                    } else null
                }
            } catch (e: Exception) {
                // This catches bad hex digits, a bare "#" and unsupported lengths such as "#FFF",
                // so each of them yields null.
                null
            }
        } else null
    }
}
