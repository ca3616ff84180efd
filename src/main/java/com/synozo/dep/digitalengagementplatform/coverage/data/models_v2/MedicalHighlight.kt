/*
 * Jackson-read entry with the same shape as DentalHighlight: an optional name and tier list, with
 * unknown keys ignored.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MedicalHighlight(
    @param:JsonProperty("name") val name: String?,
    @param:JsonProperty("tiers") val tiers: List<TierEntity>?
)
