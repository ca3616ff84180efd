/*
 * Maps a JSON response with member name, number, subscriptions and _links.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

/**
 * Extra keys are ignored; memberNumber is an Int, so a number outside Int range cannot be parsed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderIdCardInfoResponse(
	@JsonProperty("_links") val _links: NetworkLinks?,
	@JsonProperty("firstName") val firstName: String?,
	@JsonProperty("lastName") val lastName: String?,
	@JsonProperty("memberNumber") val memberNumber: Int?,
	@JsonProperty("subscriptions") val subscriptions: List<Subscription>?
)
