/*
 * Jackson model for one member's spending entry. Unknown JSON fields are ignored. The member's
 * name comes from the "name" key, and dateOfBirth must be a "yyyy-MM-dd" string. The type value
 * has to match a SpendingDetailsType constant.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.LocalDate

@JsonIgnoreProperties(ignoreUnknown = true)
data class SpendingDetailDTO(
    @JsonProperty("memberId") val memberId: String?,
    @JsonProperty("type") val type: SpendingDetailsType,
    @JsonProperty("name") val name: String?,
    @JsonProperty("dateOfBirth")
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING) val dateOfBirth: LocalDate?,
    @JsonProperty("spent") val spent: Double?,
    @JsonProperty("remaining") val remaining: Double?,
    @JsonProperty("limit") val limit: Double?,
)
