/*
 * Jackson model for one tier entry; fields the class does not declare are ignored on read, and
 * every property is nullable, so a missing key becomes null.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TierEntity(
    @JsonProperty("name") val name: String?,
    @JsonProperty("order") val order: Int?,
    @JsonProperty("value") val value: String?,
    @JsonProperty("percentage") val percentage: String?,
)
