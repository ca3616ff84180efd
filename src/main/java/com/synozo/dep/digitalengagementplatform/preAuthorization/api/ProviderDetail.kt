/*
 * Provider entry from the providers list of a referral detail. Unlike Provider, it also carries
 * providerId and is not Parcelable.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProviderDetail(
    @JsonProperty("providerId")
    val providerId: String?,
    @JsonProperty("nationalProviderId")
    val nationalProviderId: String?,
    @JsonProperty("providerTypeCode")
    val providerTypeCode: ProviderTypeCode?,
    @JsonProperty("fullName")
    val fullName: String?
)
