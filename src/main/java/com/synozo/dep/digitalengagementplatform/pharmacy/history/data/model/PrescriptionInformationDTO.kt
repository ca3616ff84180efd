/*
 * One prescription entry from the pharmacy history JSON, deserialized by Jackson. Fill date, name,
 * days supply and quantity may be null, while pharmacy and the cost fields are declared non-null
 * and pass straight through into PrescriptionInformation.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.LocalDate

/**
 * Unknown fields are ignored, and filledOn parses only from yyyy-MM-dd text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PrescriptionInformationDTO(
    @JsonProperty("filledOn")
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    val filledOn: LocalDate?,
    @JsonProperty("prescriptionName") val prescriptionName: String?,
    @JsonProperty("daysSupply") val daysSupply: String?,
    @JsonProperty("quantity") val quantity: String?,
    @JsonProperty("pharmacy") val pharmacy: String,
    @JsonProperty("memberPaid") val memberPaid: String,
    @JsonProperty("totalAllowed") val totalAllowed: String,
    @JsonProperty("paidByPlan") val paidByPlan: String,
    @JsonProperty("amountYouMayOwe") val amountYouMayOwe: String
)
