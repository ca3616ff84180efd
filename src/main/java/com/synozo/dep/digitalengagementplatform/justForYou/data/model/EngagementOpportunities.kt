/*
 * Wraps the list of engagement opportunities in a JSON response body. Jackson skips any unknown
 * fields when it maps the body.
 */
package com.synozo.dep.digitalengagementplatform.justForYou.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class EngagementOpportunities(
    @JsonProperty("engagementOpportunities")
    val engagementOpportunities: List<EngagementOpportunity>
)
