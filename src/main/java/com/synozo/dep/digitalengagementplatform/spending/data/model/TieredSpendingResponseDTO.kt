package com.synozo.dep.digitalengagementplatform.spending.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Raw API response containing a list of [TieredSpendingSummaryDTO], one per insurance policy.
 *
 * @property spendingSummaries List of per-policy spending summaries from the API.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TieredSpendingResponseDTO(
    @JsonProperty(value = "tieredSpendingSummary")
    val spendingSummaries: List<TieredSpendingSummaryDTO>,
)
