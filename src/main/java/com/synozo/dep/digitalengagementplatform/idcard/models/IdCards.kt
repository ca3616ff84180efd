/*
 * Maps a JSON body holding medical, dental and pharmacy card lists and a mobile order flag.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored rather than failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IdCards(
	@JsonProperty("mobileOrderEligible") val mobileOrderEligible: Boolean?,
	@JsonProperty("medical") val medical: List<IdCardResponseCard>?,
	@JsonProperty("dental") val dental: List<IdCardResponseCard>?,
	@JsonProperty("pharmacy") val pharmacy: List<IdCardResponseCard>?,
)
