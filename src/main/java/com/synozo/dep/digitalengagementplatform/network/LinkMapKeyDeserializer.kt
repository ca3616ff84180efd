/*
 * Lets Jackson use Link as a map key by parsing each key string as JSON into a Link with the
 * shared mapper. A null key yields null.
 */
package com.synozo.dep.digitalengagementplatform.network

import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.KeyDeserializer
import com.fasterxml.jackson.module.kotlin.readValue
import com.synozo.dep.digitalengagementplatform.utils.ObjectMapperUtils

class LinkMapKeyDeserializer : KeyDeserializer() {
    override fun deserializeKey(key: String?, ctxt: DeserializationContext?): Link? = key?.let {
        ObjectMapperUtils.getJacksonObjectMapper().readValue(it)
    }
}
