/*
 * Jackson-mapped health history for one person: an identifier, first and last name, birth date as
 * raw text, and optional lists of doctor visits, providers and test results.
 * MyHealthHistoryResponse uses it as the element type for dependents.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing the read, and the three lists may come back
 * null rather than empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public data class HealthHistoryDTO (
    @JsonProperty("mid") val mid: String,
    @JsonProperty("doctorVisits") val doctorVisits: List<DoctorVisitResponse>?,
    @JsonProperty("providers") val providers: List<ProviderResponse>?,
    @JsonProperty("testResults") val testResults: List<TestResultResponse>?,
    @JsonProperty("firstName") val firstName: String,
    @JsonProperty("lastName") val lastName: String,
    @JsonProperty("dateOfBirth") val dateOfBirth: String,
)
