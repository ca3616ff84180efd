/*
 * Pairs a member number and subscriptions, typed as in OrderIdCardInfoResponse, with an
 * OrderAddress, all under fixed JSON keys.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderIdCardRequest(
	@JsonProperty("memberNumber") val memberNumber: Int?,
	@JsonProperty("subscriptions") val subscriptions: List<Subscription>?,
	@JsonProperty("orderAddress") val orderAddress: OrderAddress?,
)
