/*
 * Jackson model for one ID card type: unknown JSON fields are ignored, null fields are left out
 * when serialized, and every field is null when missing.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AvailableIdCard(
    @JsonProperty("cardType")
    val cardType: String?,
    @JsonProperty("requestExists")
    val requestExists: Boolean?,
    @JsonProperty("suppressed")
    val suppressed: Boolean?
)
