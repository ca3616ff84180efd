/*
 * Maps a postal address object from JSON, each part a nullable string.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys are ignored instead of failing parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderAddress(
	@JsonProperty("city") val city: String?,
	@JsonProperty("state") val state: String?,
	@JsonProperty("streetAddress") val streetAddress: String?,
	@JsonProperty("zipCode") val zipCode: String?
)
