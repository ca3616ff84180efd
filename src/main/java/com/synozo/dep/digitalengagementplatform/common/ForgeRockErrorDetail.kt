/*
 * Jackson model for one error entry naming a field, a message and a code, each nullable; unknown
 * JSON properties are ignored.
 */
package com.synozo.dep.digitalengagementplatform.common

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ForgeRockErrorDetail @JsonCreator constructor(
    @JsonProperty("field") val field: String?,
    @JsonProperty("message") val message: String?,
    @JsonProperty("code") val code: String?
)
