/*
 * Plan info for prescriptions that forwards the five shared fields to GenericPlanInfo and adds
 * optional rxBin and rxPCN strings.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only rxBin and rxPCN become properties of this class; the other parameters are constructor-only
 * and reach the base properties through the superclass call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PrescriptionPlanInfo(
    @JsonProperty("planType") planType: String,
    @JsonProperty("idNumber") idNumber: String?,
    @JsonProperty("groupNumber") groupNumber: String?,
    @JsonProperty("effectiveDate") effectiveDate: String?,
    @JsonProperty("endDate") endDate: String?,
    @param:JsonProperty("rxBin") val rxBin: String?,
    @param:JsonProperty("rxPCN") val rxPCN: String?
) : GenericPlanInfo(planType, idNumber, groupNumber, effectiveDate, endDate)
