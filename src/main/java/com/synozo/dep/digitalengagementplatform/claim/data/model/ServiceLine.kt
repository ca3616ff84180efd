/*
 * Holds one claim service line deserialized by Jackson, with amounts and service dates kept as
 * nullable strings as received, so no number or date parsing happens here.
 */
package com.synozo.dep.digitalengagementplatform.claim.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are ignored, so extra response fields don't fail deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ServiceLine(
    @JsonProperty(value = "billedAmount") val billedAmount: String?,
    @JsonProperty(value = "networkDiscountAmount") val networkDiscountAmount: String?,
    @JsonProperty(value = "otherCarrierPaidAmount") val otherCarrierPaidAmount: String?,
    @JsonProperty(value = "paidAmount") val paidAmount: String?,
    @JsonProperty(value = "patientShareAmount") val patientShareAmount: String?,
    @JsonProperty(value = "serviceBeginDate") val serviceBeginDate: String?,
    @JsonProperty(value = "serviceEndDate") val serviceEndDate: String?,
    @JsonProperty(value = "serviceDescription") val serviceDescription: String?
)
