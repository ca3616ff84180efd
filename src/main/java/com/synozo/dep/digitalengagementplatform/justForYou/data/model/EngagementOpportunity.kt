/*
 * Holds one engagement opportunity mapped from JSON, with its id, title and body as strings.
 * Unknown JSON fields are skipped.
 */
package com.synozo.dep.digitalengagementplatform.justForYou.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class EngagementOpportunity(
    @JsonProperty("eoID")
    val eoID: String,
    @JsonProperty("title")
    val title: String,
    @JsonProperty("eoBody")
    val eoBody: String
)
