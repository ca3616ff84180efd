/*
 * Reads a gender identity code and its optional description from JSON.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored. Code and description are forwarded to AboutYouDetailDTO so the shared
 * base sees them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GenderIdentityDetailDTO(
    @JsonProperty("genderIdentityCode")
    val genderIdentityCode: String,
    @JsonProperty("genderIdentityDescription")
    val genderIdentityDescription: String?
) : AboutYouDetailDTO(genderIdentityCode, genderIdentityDescription)
