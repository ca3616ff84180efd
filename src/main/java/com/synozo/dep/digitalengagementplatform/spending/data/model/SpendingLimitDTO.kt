/*
 * Holds one spending limit read from JSON: its type, an optional family detail and the optional
 * list under key individualDetail.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are ignored, not rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SpendingLimitDTO(
    @JsonProperty("type") val type: SpendingType,
    @JsonProperty("familyDetail") val familyDetail: SpendingDetailDTO?,
    @JsonProperty("individualDetail") val individualDetails: List<SpendingDetailDTO>?
)
