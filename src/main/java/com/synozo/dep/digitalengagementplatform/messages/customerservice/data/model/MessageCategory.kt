/*
 * One message category, read from JSON with an integer sequence and a label. Unknown properties
 * are ignored.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MessageCategory(
    @JsonProperty("sequence")
    val sequence: Int,
    @JsonProperty("label")
    val label: String
)
