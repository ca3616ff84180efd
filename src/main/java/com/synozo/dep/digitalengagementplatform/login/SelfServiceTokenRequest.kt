package com.synozo.dep.digitalengagementplatform.login

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of the self-service token request: the member's own credentials.
 */
data class SelfServiceTokenRequest(
    @JsonProperty("username") val username: String,
    @JsonProperty("password") val password: String
)
