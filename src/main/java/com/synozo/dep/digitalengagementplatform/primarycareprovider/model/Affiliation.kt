/*
 * Models one PCP affiliation read from JSON by Jackson. It maps snake_case keys to nullable
 * properties and skips unknown keys. It is Parcelable so it can be passed between Android
 * components.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Data class for all Affiliations for a PCP
 * */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class Affiliation(
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("city")
    val city: String?,
    @JsonProperty("state")
    val state: String?,
    @JsonProperty("phone")
    val phone: String?,
    @JsonProperty("provider_id")
    val providerId: String?,
    @JsonProperty("location_id")
    val locationId: String?,
    @JsonProperty("contract_id")
    val contractId: String?,
    @JsonProperty("addr_line1")
    val addressLine: String?,
    @JsonProperty("postal_code")
    val postalCode: String?,
    @JsonProperty("additional_specialties")
    val additionalSpecialties: List<String>?,
    @JsonProperty("accepting_new_patients")
    val acceptingNewPatients: String?

) : Parcelable {
    /**
     * Computed once, when the object is built, and not part of equals. Missing parts show up as
     * the text "null", so a missing city gives "1 Main St, null, CA 90210".
     */
    val fullAddress = "$addressLine, $city, $state $postalCode"
}
