package com.synozo.dep.digitalengagementplatform.pharmacy.search.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Opening hours of one week day; times are display strings such as "9:00 AM".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class HoursOfOperation(
    @JsonProperty("day") val day: String,
    @JsonProperty("openTime") val openTime: String?,
    @JsonProperty("closeTime") val closeTime: String?,
    @JsonProperty("open24Hours") val open24Hours: Boolean,
    @JsonProperty("closed") val closed: Boolean,
)
