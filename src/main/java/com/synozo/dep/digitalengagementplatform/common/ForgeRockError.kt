/*
 * Jackson model for an error body with a timestamp, a list of details, an email and a line of
 * business, each null when missing; unknown properties are ignored.
 */
package com.synozo.dep.digitalengagementplatform.common

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ForgeRockError @JsonCreator constructor(
    @JsonProperty("timestamp") val timestamp: String?,
    @JsonProperty("errors") val errors: List<ForgeRockErrorDetail>?,
    @JsonProperty("email") val email: String?,
    @JsonProperty("lineOfBusiness") val lineOfBusiness: String?
) {
    /**
     * Empty companion, which lets extension functions be declared on ForgeRockError.Companion.
     */
    companion object
}
