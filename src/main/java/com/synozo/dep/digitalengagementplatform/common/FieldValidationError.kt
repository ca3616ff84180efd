/*
 * Jackson model for one field's validation failure: a field name and a set of reasons, each null
 * when absent; unknown properties are ignored.
 */
package com.synozo.dep.digitalengagementplatform.common

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FieldValidationError @JsonCreator constructor(
    @JsonProperty("fieldName") val fieldName: String?,
    @JsonProperty("reasons") val reasons: Set<String>?
)
