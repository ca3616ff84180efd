/*
 * Maps one subscription entry from JSON: a cardForIndicator string, a subscriber ID and a list of
 * AvailableIdCard entries.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Subscription(
	@JsonProperty("cardForIndicator") val cardForIndicator: String?,
	@JsonProperty("subscriberId") val subscriberId: String?,
	@JsonProperty("cards") val cards: List<AvailableIdCard>?,
)
