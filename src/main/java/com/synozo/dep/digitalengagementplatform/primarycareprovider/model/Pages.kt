/*
 * Paging fields read from JSON by Jackson; total and current are non-null, next and previous may
 * be null, and unknown keys are ignored.
 */
package com.synozo.dep.digitalengagementplatform.primarycareprovider.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Pages (
    @JsonProperty("total")  val total: String,
    @JsonProperty("current")  val current: String,
    @JsonProperty("next")  val next: String?,
    @JsonProperty("previous")  val previous: String?,
)
