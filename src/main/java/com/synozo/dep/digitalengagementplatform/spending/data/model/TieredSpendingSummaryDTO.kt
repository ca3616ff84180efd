package com.synozo.dep.digitalengagementplatform.spending.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Raw API response for a single insurance policy's spending summary.
 *
 * Contains separate lists of [SpendingTierDTO] for medical and dental benefits.
 *
 * @property policyId Identifier for the insurance policy.
 * @property medicalTiers List of medical spending tiers (order, name, deductible, etc.).
 * @property dentalTiers List of dental spending tiers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TieredSpendingSummaryDTO(
    @JsonProperty(value = "policyId")
    val policyId: String,
    @JsonProperty(value = "medicalTiers")
    val medicalTiers: List<SpendingTierDTO>,
    @JsonProperty(value = "dentalTiers")
    val dentalTiers: List<SpendingTierDTO>,
)
