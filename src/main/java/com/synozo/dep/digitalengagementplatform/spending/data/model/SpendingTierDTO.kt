/*
 * Jackson-read form of a tier: order, a non-null name and four optional SpendingLimitDTO limits,
 * without the policy and insurance type that SpendingTier carries.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SpendingTierDTO(
    @JsonProperty("order") val order: Int,
    @JsonProperty("name") val name: String,
    @JsonProperty("deductible") val deductible: SpendingLimitDTO?,
    @JsonProperty("outOfPocket") val outOfPocket: SpendingLimitDTO?,
    @JsonProperty("coinsurance") val coinsurance: SpendingLimitDTO?,
    @JsonProperty("maxBenefit") val maxBenefit: SpendingLimitDTO?
)
