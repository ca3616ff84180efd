/*
 * Holds one copay as a label and value pair read from JSON. Either may be null, and unknown keys
 * are ignored.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CopayEntity(
    @JsonProperty("label") val label: String?,
    @JsonProperty("value") val value: String?
)
