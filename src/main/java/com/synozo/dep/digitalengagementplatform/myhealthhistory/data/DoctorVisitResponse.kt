package com.synozo.dep.digitalengagementplatform.myhealthhistory.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class representing the response for a doctor's visit.
 *
 * This class is used to map the response from an API or data source related to a doctor's visit.
 * The class ignores unknown properties during deserialization to allow for flexible data handling.
 *
 * The `JsonProperty` annotations map JSON keys to class properties.
 *
 * The `hasBlankField` function checks if any of the relevant fields are blank.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DoctorVisitResponse(
    @JsonProperty("lastServiceDate")
    val lastServiceDate: String?,
    @JsonProperty("lastServiceProviderName")
    val lastServiceProviderName: String?,
    @JsonProperty("providerPhoneNumber")
    val providerPhoneNumber: String?,
    @JsonProperty("service")
    val service: String?
) {
    /**
     * Checks if any of the fields in the response are blank.
     *
     * @return True if any of the `lastServiceProviderName`, `service`, or `providerPhoneNumber` fields is present but blank, otherwise false.
     */
    fun hasBlankField() = lastServiceProviderName?.isBlank() == true || service?.isBlank() == true || providerPhoneNumber?.isBlank() == true

    /**
     * Checks if any of the required fields are null.
     *
     * @return `true` if any of the `lastServiceDate`, `lastServiceProviderName`, `providerPhoneNumber`, or `service` fields are null, otherwise `false`.
     */
    fun hasMissingField() = lastServiceDate == null || lastServiceProviderName == null || providerPhoneNumber == null || service == null
}
