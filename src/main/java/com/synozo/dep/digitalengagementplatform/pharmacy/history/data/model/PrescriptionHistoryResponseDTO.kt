/*
 * Top-level pharmacy history JSON body; unknown fields are ignored, and toPrescriptionHistory
 * converts its member list.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PrescriptionHistoryResponseDTO(
    @JsonProperty("memberPrescriptions") val memberPrescriptions: List<MemberPrescriptionDTO>
)
