/*
 * Describes one procedure line in a referral detail, decoded from the statuses array of
 * PreAuthReferralDetailResponse, with undeclared keys ignored.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.synozo.dep.digitalengagementplatform.preAuthorization.util.PreAuthRefDateDeserializer
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProcedureStatus(
    @JsonProperty("statusCode")
    val statusCode: String?,
    @JsonDeserialize(using = PreAuthRefDateDeserializer::class)
    @JsonProperty("requestedBeginDate")
    val requestedBeginDate: Date?,
    @JsonDeserialize(using = PreAuthRefDateDeserializer::class)
    @JsonProperty("requestedEndDate")
    val requestedEndDate: Date?,
    @JsonProperty("requestedRehabilitationUnits")
    val requestedRehabilitationUnits: Int?,
    @JsonProperty("procedureCode")
    val procedureCode: String?,
    @JsonProperty("procedureCodeDescription")
    val procedureCodeDescription: String?
)
