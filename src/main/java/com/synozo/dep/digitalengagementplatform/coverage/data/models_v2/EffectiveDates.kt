/*
 * Jackson-read pair of optional start and end values, kept as unparsed strings; extra JSON keys
 * are ignored.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class EffectiveDates(
    @param:JsonProperty("start") val start: String?,
    @param:JsonProperty("end") val end: String?
)
