/*
 * Models a validation error that Jackson reads from JSON as a message, a type and per-field
 * errors; every property is nullable, so absent fields become null.
 */
package com.synozo.dep.digitalengagementplatform.common

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ValidationError @JsonCreator constructor(
  @JsonProperty("message") val message: String?,
  @JsonProperty("type") val type: String?,
  @JsonProperty("fieldValidationErrors") val fieldValidationErrors: List<FieldValidationError>?
)
