/*
 * Wraps a single nullable orderAddress object read from a JSON response; extra keys are ignored.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderIdCardAddressResponse(
	@JsonProperty("orderAddress") val orderAddress: OrderAddress?
)
