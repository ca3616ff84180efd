/*
 * Binds a race code and its optional description from JSON.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are dropped. The code and description are also stored through
 * AboutYouDetailDTO.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RaceDetailDTO(
    @JsonProperty("raceCode")
    val raceCode: String,
    @JsonProperty("raceDescription")
    val raceDescription: String?
) : AboutYouDetailDTO(raceCode, raceDescription)
