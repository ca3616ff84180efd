/*
 * One member's record from the pharmacy history JSON, deserialized by Jackson and mapped to
 * MemberPrescription by the converter.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.LocalDate

/**
 * Unknown JSON fields are ignored, and the birth date parses only from yyyy-MM-dd text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MemberPrescriptionDTO(
    @JsonProperty("memberName") val memberName: String,
    @JsonProperty("memberDateOfBirth")
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    val memberDateOfBirth: LocalDate,
    @JsonProperty("mid") val mid: String,
    @JsonProperty("adultDependent") val adultDependent: Boolean,
    @JsonProperty("prescriptionInformation") val prescriptionInformation: List<PrescriptionInformationDTO>
)
