/*
 * Holds one pharmacy claim line read from JSON, mapping drugName, quantityDispensed and
 * drugSupplyDayCount onto nullable strings; unknown fields are skipped.
 */
package com.synozo.dep.digitalengagementplatform.claim.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PharmacyServiceLine(
    @JsonProperty(value = "drugName") val description: String?,
    @JsonProperty(value = "quantityDispensed") val quantity: String?,
    @JsonProperty(value = "drugSupplyDayCount") val numberOfDays: String?
)
