/*
 * Jackson-read primary care provider with name parts, provider number and effective date string,
 * plus a derived display name.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PrimaryCareProvider(
    @param:JsonProperty("firstName") val firstName: String?,
    @param:JsonProperty("middleName") val middleName: String?,
    @param:JsonProperty("lastName") val lastName: String?,
    @param:JsonProperty("providerNumber") val providerNumber: String?,
    @param:JsonProperty("effectiveDate") val effectiveDate: String?
) {
    /**
     * Built from first and last names only, without middleName. Nulls become empty and trim
     * removes trailing space: "Jo" with a null last name gives "Dr. Jo", and two nulls give "Dr.".
     */
    val fullName: String = "Dr. ${firstName.orEmpty()} ${lastName.orEmpty()}".trim()
}
