/*
 * Holds one mailing address read from JSON by Jackson, with every field nullable. Because
 * ignoreUnknown is set, payload keys not listed here are skipped rather than failing
 * deserialization.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MailingAddress(
    @JsonProperty("streetAddress") val streetAddress: String?,
    @JsonProperty("city") val city: String?,
    @JsonProperty("state") val state: String?,
    @JsonProperty("zipCode") val zipCode: String?,
    @JsonProperty("country") val country: String?,
    @JsonProperty("sourceSystem") val sourceSystem: String?,
    @JsonProperty("addressType") val addressType: String?
)
