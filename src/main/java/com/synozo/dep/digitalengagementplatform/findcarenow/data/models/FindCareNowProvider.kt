/*
 * Holds one provider location record read from JSON by Jackson, nested inside ProviderWrapper,
 * which FindCareNowProviderResponse lists.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are skipped instead of failing the read, and every field is nullable, so
 * null values are accepted. Kotlin names addrLine1 and addrLine2 come from addressLine1 and
 * addressLine2, and the ZIP key here is zipCode, whereas ProviderAddress reads zip.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FindCareNowProvider(

    @JsonProperty("providerId")
    val providerId: String?,

    @JsonProperty("providerName")
    val providerName: String?,

    @JsonProperty("providerType")
    val providerType: String?,

    @JsonProperty("locationId")
    val locationId: Int?,

    @JsonProperty("locationName")
    val locationName: String?,

    @JsonProperty("longitude")
    val longitude: Double?,

    @JsonProperty("latitude")
    val latitude: Double?,

    @JsonProperty("distance")
    val distance: Double?,

    @JsonProperty("phone")
    val phone: String?,

    @JsonProperty("addressLine1")
    val addrLine1: String?,

    @JsonProperty("addressLine2")
    val addrLine2: String?,

    @JsonProperty("city")
    val city: String?,

    @JsonProperty("state")
    val state: String?,

    @JsonProperty("zipCode")
    val zipCode: String?,

    @JsonProperty("networkIndicator")
    val networkIndicator: String?
)
