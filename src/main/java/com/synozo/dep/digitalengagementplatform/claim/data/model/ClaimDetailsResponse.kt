/*
 * Maps the claim detail JSON into one object: patient, billing provider, amounts and dates kept as
 * strings, and medical, pharmacy and dental parts, any of which may be null. Unknown JSON fields
 * are skipped rather than failing the read. The derived serviceLines gives callers a single list
 * of ServiceLine objects drawn from the medical and dental parts.
 */
package com.synozo.dep.digitalengagementplatform.claim.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks
import com.synozo.dep.digitalengagementplatform.preAuthorization.api.Patient

/**
 * This class represents the service response model for fetching the detail information of a claim.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ClaimDetailsResponse(
        @JsonProperty("_links") val links: NetworkLinks?,
        @JsonProperty("patient") val patient: Patient?,
        @JsonProperty("billingProvider") val provider: BillingProvider?,
        @JsonProperty("medical")
        val medical: MedicalClaim?,
        @JsonProperty("pharmacy")
        val pharmacy: PharmacyClaim?,
        @JsonProperty("dental")
        val dental: DentalClaim?,
        @JsonProperty("billingBeginDate") val billingBeginDate: String?,
        @JsonProperty("claimSubmittedDate") val claimSubmittedDate: String?,
        @JsonProperty("documentControlNumber") val documentControlNumber: String?,
        @JsonProperty("insuranceClaimCategory") val insuranceClaimCategory: String?,
        @JsonProperty("claimStatusDescription") val claimStatusDescription: String?,
        @JsonProperty("totalPatientShareAmount") val totalPatientShareAmount: String?,
        @JsonProperty("totalBilledAmount") val totalBilledAmount: String?,
        @JsonProperty("totalPaidAmount") val totalPaidAmount: String?,
        @JsonProperty("totalOtherInsurancePaidAmount") val totalOtherInsurancePaidAmount: String?,
        @JsonProperty("inNetworkDiscount") val inNetworkDiscount: String?,
        @JsonProperty("totalNetworkDiscountsAndReductions") val totalNetworkDiscountsAndReductions: String?,
        @JsonProperty("csPhone") val csPhone: String?,
) {
        /**
         * Built once at construction, with medical lines first and then dental lines; a null part
         * or a null list counts as empty. For example, two medical lines and no dental part give
         * two lines. Because it is declared in the body, the data class's equals, copy and
         * toString ignore it.
         */
        val serviceLines: List<ServiceLine> = (medical?.serviceLines ?: emptyList()) + (dental?.serviceLines ?: emptyList())
}
