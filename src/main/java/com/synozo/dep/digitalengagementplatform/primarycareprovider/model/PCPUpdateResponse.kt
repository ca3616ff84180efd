/*
 * Holds the reply to a provider update as a required message and status string.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PCPUpdateResponse(
    @JsonProperty("message") val message: String,
    @JsonProperty("status") val status: String
)
