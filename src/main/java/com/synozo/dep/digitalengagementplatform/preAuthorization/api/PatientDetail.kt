/*
 * Holds a read-only first and last name pair mapped from JSON, where unknown properties are
 * skipped and either name may be null.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PatientDetail(
        @JsonProperty("firstName") val firstName: String?,
        @JsonProperty("lastName") val lastName: String?
)
