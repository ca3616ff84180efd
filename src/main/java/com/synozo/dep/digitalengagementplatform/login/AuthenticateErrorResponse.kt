/*
 * Parses an error reply body, keeping only its optional message and ignoring other fields.
 */
package com.synozo.dep.digitalengagementplatform.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AuthenticateErrorResponse(
    @JsonProperty("message")
    val message: String?
)
