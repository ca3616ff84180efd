package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider

/**
 * Used for BadgeInfo.color. Jackson handles null values itself, so serialize only receives a
 * non-null Int.
 */
class BadgeColorSerializer : JsonSerializer<Int>() {
    override fun serialize(value: Int, generator: JsonGenerator?, provider: SerializerProvider?) {
        // The hex form is computed but nothing is written to the generator
        Integer.toHexString(value)
    }
}
