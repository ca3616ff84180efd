/*
 * Holds the dental part of a coverage as read from JSON. It passes type, plan name and plan info
 * to GenericCoverage and keeps its own member list and benefit highlights.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class DentalCoverage(
    @JsonProperty("dentalMembers") val dentalMembers: List<Member>?,
    @JsonProperty("type") type: String?,
    @JsonProperty("planName") planName: String?,
    @JsonProperty("planInfo") planInfo: GenericPlanInfo?,
    @JsonProperty("benefitHighlights") val benefitHighlights: List<DentalHighlight>?
) : GenericCoverage(type, planName, planInfo)
