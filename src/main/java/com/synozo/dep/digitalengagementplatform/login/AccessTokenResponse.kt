/*
 * Holds the token endpoint's JSON reply, mapping snake_case keys to properties and skipping
 * unknown keys; scope and expiresIn are non-null, while each token string may be absent.
 */
package com.synozo.dep.digitalengagementplatform.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AccessTokenResponse(
    @JsonProperty("access_token")
    val accessToken: String?,
    @JsonProperty("refresh_token")
    val refreshToken: String?,
    @JsonProperty("scope")
    val scope: String,
    @JsonProperty("id_token")
    val idToken: String?,
    @JsonProperty("token_type")
    val tokenType: String?,
    @JsonProperty("expires_in")
    val expiresIn: Long
)
