/*
 * Holds a total count from JSON, kept as a string, and skips unknown JSON fields.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Counts(
    @JsonProperty("total")
    val total: String
)
