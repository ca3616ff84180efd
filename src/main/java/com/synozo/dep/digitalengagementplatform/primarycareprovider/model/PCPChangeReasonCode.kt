/*
 * A title/value pair read from JSON by Jackson; both fields are nullable, and extra keys are
 * ignored.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PCPChangeReasonCode(
    @JsonProperty("title")
val title: String?,
@JsonProperty("value")
val value: String?
)
