/*
 * Builds NetworkLinks from a JSON object whose fields map names to link objects. The whole object
 * is read as a tree, and each field whose value is not an array is converted into a Link keyed by
 * the field name. Array values are only logged and are absent from the result.
 */
package com.synozo.dep.digitalengagementplatform.network

import android.util.Log
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.fasterxml.jackson.module.kotlin.convertValue
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

class NetworkLinkDeserializer @JvmOverloads constructor(vc: Class<*>? = null) : StdDeserializer<NetworkLinks>(vc) {
    override fun deserialize(parser: JsonParser, ctx: DeserializationContext?): NetworkLinks? {
        val map = mutableMapOf<String, Link>()
        val root: JsonNode = parser.codec.readTree(parser)
        val it = root.fields()
        while(it.hasNext()) {
            val entry = it.next()
            if(entry.value.isArray) {
                Log.d("NODE Array", "${entry.key}:${entry.value}")
            } else {
                // A new Kotlin-module mapper is created for each field, and any conversion failure
                // propagates out of deserialize.
                val link: Link = jacksonObjectMapper().convertValue(entry.value)
                map[entry.key] = link
            }
        }
        // mutableMapOf keeps insertion order, so the links follow the order of the JSON fields.
        return NetworkLinks(map)
    }
}
