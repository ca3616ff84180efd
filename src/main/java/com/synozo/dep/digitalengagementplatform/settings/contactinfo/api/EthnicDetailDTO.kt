/*
 * Binds one ethnicity code and its optional description from JSON.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are ignored. Both values are also handed to the AboutYouDetailDTO base.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class EthnicDetailDTO(
    @JsonProperty("ethnicCode")
    val ethnicCode: String,
    @JsonProperty("ethnicDescription")
    val ethnicDescription: String?
) : AboutYouDetailDTO(ethnicCode, ethnicDescription)
