/*
 * Holds the top-level JSON response, a nullable list of coverages. Unknown keys are ignored.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CoverageResponse(@JsonProperty("coverages") val coverages: List<Coverage>?)
