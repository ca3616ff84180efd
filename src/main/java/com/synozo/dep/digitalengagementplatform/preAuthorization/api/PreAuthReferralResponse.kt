/*
 * Wraps one page of decoded pre-authorization referrals, with both the list and the _links object
 * nullable and unknown keys ignored.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

@JsonIgnoreProperties(ignoreUnknown = true)
data class PreAuthReferralResponse(
    @JsonProperty("preAuthReferrals")
    var preAuthReferrals: List<PreAuthReferral>?,
    @JsonProperty("_links")
    val links: NetworkLinks?
)
