/*
 * Binds a sexual orientation code and its optional description from JSON.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unrecognized JSON fields are ignored. The code and description are passed up to the shared
 * AboutYouDetailDTO base.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SexualOrientDetailDTO(
    @JsonProperty("sexualOrientationCode")
    val sexualOrientationCode: String,
    @JsonProperty("sexualOrientationDescription")
    val sexualOrientationDescription: String?
) : AboutYouDetailDTO(sexualOrientationCode, sexualOrientationDescription)
