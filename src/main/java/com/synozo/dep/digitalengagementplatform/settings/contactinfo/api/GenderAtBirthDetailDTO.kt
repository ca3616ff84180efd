/*
 * Binds a sex-at-birth code and optional description from JSON for the about-you details.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are skipped. The code and description also go to the AboutYouDetailDTO base.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GenderAtBirthDetailDTO(
    @JsonProperty("genderAtBirthCode")
    val genderAtBirthCode: String,
    @JsonProperty("genderAtBirthDescription")
    val genderAtBirthDescription: String?
) : AboutYouDetailDTO(genderAtBirthCode, genderAtBirthDescription)
