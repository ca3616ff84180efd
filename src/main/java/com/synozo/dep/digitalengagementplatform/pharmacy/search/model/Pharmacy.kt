package com.synozo.dep.digitalengagementplatform.pharmacy.search.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One pharmacy of a [PharmacySearchResponse]; [toPharmacyUI] copies it field by field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Pharmacy(
    @JsonProperty("pharmacyId") val pharmacyId: String,
    @JsonProperty("ncpdp") val ncpdp: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("streetAddressLine1") val streetAddressLine1: String,
    @JsonProperty("streetAddressLine2") val streetAddressLine2: String?,
    @JsonProperty("city") val city: String,
    @JsonProperty("state") val state: String,
    @JsonProperty("zip") val zip: String,
    @JsonProperty("phone") val phone: String,
    @JsonProperty("preferredPharmacy") val preferredPharmacy: Boolean,
    @JsonProperty("walkInClinic") val walkInClinic: Boolean,
    @JsonProperty("immunizationProvided") val immunizationProvided: Boolean,
    @JsonProperty("driveUpWindow") val driveUpWindow: Boolean,
    @JsonProperty("hoursOfOperation") val hoursOfOperation: List<HoursOfOperation>,
    @JsonProperty("openNow") val openNow: Boolean,
    @JsonProperty("websiteUrl") val websiteUrl: String?,
    @JsonProperty("geoLocation") val geoLocation: GeoLocation,
)
