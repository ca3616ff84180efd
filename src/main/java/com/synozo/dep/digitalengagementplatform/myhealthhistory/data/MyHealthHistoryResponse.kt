/*
 * Top-level body of the health-history call, read by MyHealthHistoryApi. It has the same person
 * fields as HealthHistoryDTO, plus a nested list of HealthHistoryDTO entries for dependents.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Dependents are read from the JSON key "dependents18", not "dependents", and that list is
 * non-null, unlike the other lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public data class MyHealthHistoryResponse (
    @JsonProperty("mid") val mid: String,
    @JsonProperty("doctorVisits") val doctorVisits: List<DoctorVisitResponse>?,
    @JsonProperty("providers") val providers: List<ProviderResponse>?,
    @JsonProperty("testResults") val testResults: List<TestResultResponse>?,
    @JsonProperty("firstName") val firstName: String,
    @JsonProperty("lastName") val lastName: String,
    @JsonProperty("dateOfBirth") val dateOfBirth: String,
    @JsonProperty("dependents18") val dependents: List<HealthHistoryDTO>
)
