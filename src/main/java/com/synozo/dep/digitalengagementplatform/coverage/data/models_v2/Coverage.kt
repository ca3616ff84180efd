/*
 * Holds one policy as read from JSON: a non-null member list plus up to four optional coverage
 * parts. The prescription part comes from the prescriptionDrug key, and unknown keys are ignored.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Coverage(
    @JsonProperty("policyId") val policyId: String?,
    @JsonProperty("members") val members: List<Member>,
    @JsonProperty("dental") val dental: DentalCoverage?,
    @JsonProperty("medical") val medical: MedicalCoverage?,
    @JsonProperty("prescriptionDrug") val prescription: PrescriptionCoverage?,
    @JsonProperty("transportation") val transportation: TransportationCoverage?
)
