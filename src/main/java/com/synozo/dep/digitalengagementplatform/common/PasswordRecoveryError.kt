/*
 * Maps JSON "message" and "type" into ApiError, passing an empty string as the third argument.
 */
package com.synozo.dep.digitalengagementplatform.common

import com.fasterxml.jackson.annotation.JsonProperty

class PasswordRecoveryError(
    @JsonProperty("message") descriptiveMessage: String?,
    @JsonProperty("type") errorType: String?
) : ApiError(descriptiveMessage, errorType, "")
