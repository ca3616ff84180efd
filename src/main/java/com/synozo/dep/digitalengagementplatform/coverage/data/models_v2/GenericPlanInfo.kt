/*
 * Open Jackson-read base of plan identifiers and date strings; PrescriptionPlanInfo extends it
 * with pharmacy fields through its superclass call.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * planType is the only property typed non-null here; every other property accepts null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class GenericPlanInfo(
    @param:JsonProperty("planType") val planType: String,
    @param:JsonProperty("idNumber") val idNumber: String?,
    @param:JsonProperty("groupNumber") val groupNumber: String?,
    @param:JsonProperty("effectiveDate") val effectiveDate: String?,
    @param:JsonProperty("endDate") val endDate: String?
)
