/*
 * Open Jackson-read base holding coverage type, plan name and plan info; MedicalCoverage and
 * PrescriptionCoverage extend it by forwarding these three constructor values.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
open class GenericCoverage(
    @param:JsonProperty("type") val type: String?,
    @param:JsonProperty("planName") val planName: String?,
    @param:JsonProperty("planInfo") val planInfo: GenericPlanInfo?
) {
}
