package com.synozo.dep.digitalengagementplatform.claim.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.synozo.dep.digitalengagementplatform.network.NetworkLinks

/**
 * A POJO class for holding information about each claim summary
 * @param billingBeginDate billing start date of the claim
 * @param billingEndDate billing end date of the claim
 * @param billingProvider service care provider information for the claim
 * @param claimId claim id for the claim
 * @param claimStatusDescription description of the claim status
 * @param documentControlNumber a document control number for the claim
 * @param insuranceClaimCategory insurance category of the claim
 * @param patientBirthDate patient date of birth
 * @param patientFirstName patient first name
 * @param patientLastName patient last name
 * @param patientShareAmount total amount that patient will pay for the claim
 * @param totalBilled amount billed for the claim
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ClaimSummary(
    @JsonProperty("_links") val links: NetworkLinks?,
    @JsonProperty("billingBeginDate") val billingBeginDate: String?,
    @JsonProperty("billingEndDate") val billingEndDate: String?,
    @JsonProperty("billingProvider") val billingProvider: BillingProvider?,
    @JsonProperty("claimId") val claimId: String?,
    @JsonProperty("claimStatusDescription") val claimStatusDescription: String?,
    @JsonProperty("documentControlNumber") val documentControlNumber: String?,
    @JsonProperty("insuranceClaimCategory") val insuranceClaimCategory: String?,
    @JsonProperty("patientBirthDate") val patientBirthDate: String?,
    @JsonProperty("patientFirstName") val patientFirstName: String?,
    @JsonProperty("patientLastName") val patientLastName: String?,
    @JsonProperty("patientShareAmount") val patientShareAmount: Double,
    @JsonProperty("totalBilled") val totalBilled: Double
)
