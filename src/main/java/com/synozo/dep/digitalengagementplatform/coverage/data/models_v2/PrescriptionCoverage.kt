/*
 * Prescription coverage model that adds an optional copay list to the three fields it forwards to
 * GenericCoverage.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * planInfo is declared as PrescriptionPlanInfo, so Jackson builds that subclass, with its rx
 * fields, before it goes into the base property typed GenericPlanInfo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PrescriptionCoverage(
    @JsonProperty("type") type: String?,
    @JsonProperty("planName") planName: String?,
    @JsonProperty("planInfo") planInfo: PrescriptionPlanInfo?,
    @param:JsonProperty("copays") val copays: List<CopayEntity>?
) : GenericCoverage(type, planName, planInfo)
