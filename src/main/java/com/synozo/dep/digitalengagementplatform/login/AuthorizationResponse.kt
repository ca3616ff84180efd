/*
 * Carries the authorization code together with the state value returned with it.
 */
package com.synozo.dep.digitalengagementplatform.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class AuthorizationResponse(
    val state: String,
    val code: String
)
