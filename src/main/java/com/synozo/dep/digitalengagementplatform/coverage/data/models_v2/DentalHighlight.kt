/*
 * Jackson-read entry pairing an optional name with an optional tier list; unrecognized JSON keys
 * are ignored.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DentalHighlight(
    @param:JsonProperty("name") val name: String?,
    @param:JsonProperty("tiers") val tiers: List<TierEntity>?
)
