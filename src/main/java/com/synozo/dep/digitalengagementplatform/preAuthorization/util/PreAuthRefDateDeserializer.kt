/*
 * A Jackson deserializer that turns a non-empty JSON string in yyyy-MM-dd form into a Date. Any
 * other token, an empty string or an unparseable value yields null, and a parse failure is only
 * logged.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.util

import android.util.Log

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter

import java.text.ParseException
import java.util.Date

class PreAuthRefDateDeserializer : JsonDeserializer<Date?>() {
    override fun deserialize(p: JsonParser?, ctxt: DeserializationContext?): Date? {
        var date: Date? = null
        // The !! throws if the parser is null, and tokens other than strings, such as numbers,
        // skip parsing.
        if (p!!.currentToken.equals(JsonToken.VALUE_STRING) && !p.text.isNullOrEmpty()) {
            try {
                date = with(DateFormatter) { p.text.parseDate("yyyy-MM-dd") }
            } catch (e: ParseException) {
                Log.e("ParseException", "There was an error parsing this date: " + p.text)
            }
        }
        return date
    }
}
