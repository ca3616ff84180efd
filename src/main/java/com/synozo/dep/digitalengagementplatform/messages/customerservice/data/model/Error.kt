/*
 * Holds one error code read by Jackson; unknown properties are ignored and the code may be null.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Error(
    @JsonProperty("errorCode") val errorCode: String?
)
