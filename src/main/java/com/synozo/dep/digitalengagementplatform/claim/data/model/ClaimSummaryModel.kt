/*
 * Holds a claim summary with parsed Date values, one combined patient name and a detail link
 * string.
 */
package com.synozo.dep.digitalengagementplatform.claim.data.model

import java.util.Date

/**
 * Only the three dates may be null; every other field is required.
 */
data class ClaimSummaryModel(
    val billingBeginDate: Date?,
    val billingEndDate: Date?,
    val billingProviderName: String,
    val claimId: String,
    val claimStatusDescription: String,
    val documentControlNumber: String,
    val insuranceClaimCategory: String,
    val patientBirthDate: Date?,
    val patientName: String,
    val patientShareAmount: Double,
    val totalBilled: Double,
    val claimDetailLink: String
)
