/*
 * One "providers" entry, holding the member's medical group, plan name and primary care provider;
 * unknown JSON fields are ignored, and any missing field deserializes as null.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FindCareNowPCProviderEntity(
    @JsonProperty("medicalGroup")
    val medicalGroup: MedicalGroup?,
    @JsonProperty("planName")
    val planName: String?,
    @JsonProperty("primaryCareProvider")
    val primaryCareProvider: FindCareNowPrimaryCareProvider?
)
