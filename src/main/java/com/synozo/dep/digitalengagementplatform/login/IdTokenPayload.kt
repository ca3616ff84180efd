/*
 * Holds the decoded ID token claims: the terms-of-use and forced password reset flags, plus an
 * optional user name and two optional ID strings. Unknown claims are ignored.
 */
package com.synozo.dep.digitalengagementplatform.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class IdTokenPayload(
    @JsonProperty("TOUError")
    val touError: Boolean,
    @JsonProperty("userName")
    val userId: String?,
    @JsonProperty("hcscForcePwDReset")
    val forcePwdReset: Boolean,
    @JsonProperty("hcscMID")
    val hcscMid: String?,
    @JsonProperty("hcscDependentMID")
    val hcscDependentMid: String?
)
