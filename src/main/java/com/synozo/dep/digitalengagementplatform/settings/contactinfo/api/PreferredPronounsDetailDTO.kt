/*
 * Binds a pronouns code and optional description from JSON.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Ignores unknown JSON fields. It passes the code and description on to the AboutYouDetailDTO
 * base.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PreferredPronounsDetailDTO(
    @JsonProperty("pronounsCode")
    val pronounsCode: String,
    @JsonProperty("pronounsDescription")
    val pronounsDescription: String?
) : AboutYouDetailDTO(pronounsCode, pronounsDescription)
