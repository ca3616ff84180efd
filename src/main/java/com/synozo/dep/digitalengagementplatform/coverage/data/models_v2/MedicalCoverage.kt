/*
 * Medical coverage model that passes type, plan name and plan info up to GenericCoverage and adds
 * a PCP group flag, benefit highlights and an accessHope string.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key benefitHighlights fills benefitHighlightsList, the only list in this class typed
 * non-null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MedicalCoverage(
    @JsonProperty("type") type: String?,
    @JsonProperty("planName") planName: String?,
    @JsonProperty("planInfo") planInfo: GenericPlanInfo?,
    @param:JsonProperty("pcpMedicalGroupRequired") val pcpMedicalGroupRequired: Boolean?,
    @param:JsonProperty("benefitHighlights") val benefitHighlightsList: List<MedicalHighlight>,
    @param:JsonProperty("accessHope") val accessHope: String?
) : GenericCoverage(type, planName, planInfo)
