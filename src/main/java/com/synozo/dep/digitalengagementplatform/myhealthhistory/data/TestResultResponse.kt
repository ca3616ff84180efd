/*
 * Jackson model for one test-result entry, with name, class and units all nullable.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Ignoring unknown keys lets extra result fields from the server pass without error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public data class TestResultResponse(
  @JsonProperty("testName") val testName: String?,
  @JsonProperty("testClass") val testClass: String?,
  @JsonProperty("units") val units: String?
)
