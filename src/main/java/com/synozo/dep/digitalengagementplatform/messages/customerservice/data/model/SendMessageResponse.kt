/*
 * Holds the reply Jackson reads from JSON after a message is sent: status text and code, any
 * errors, and the message id.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys not listed here are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SendMessageResponse(
        @JsonProperty("statusMessage") val statusMessage: String?,
        @JsonProperty("status") val status: String?,
        @JsonProperty("statusCode") val statusCode: String?,
        @JsonProperty("errors") val errors: List<Error>?,
        @JsonProperty("msgId") val msgId: String?
)
