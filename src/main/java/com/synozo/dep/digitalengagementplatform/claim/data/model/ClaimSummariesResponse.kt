package com.synozo.dep.digitalengagementplatform.claim.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A POJO class for hold response from claim summaries service
 * @param claims list of claim summary
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ClaimSummariesResponse(
    @JsonProperty("claims")
    val claims: List<ClaimSummary>?
)
