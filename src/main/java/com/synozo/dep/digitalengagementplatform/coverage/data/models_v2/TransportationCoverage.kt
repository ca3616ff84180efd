/*
 * Jackson model for a transportation coverage entry that holds a shared plan-info object;
 * undeclared JSON fields are ignored, and any absent key leaves its nullable property null.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TransportationCoverage(
    @JsonProperty("corporateEntityCode") val corporateEntityCode: String?,
    @JsonProperty("planInfo") val planInfo: GenericPlanInfo?,
    @JsonProperty("planName") val planName: String?,
    @JsonProperty("type") val type: String?,
)
