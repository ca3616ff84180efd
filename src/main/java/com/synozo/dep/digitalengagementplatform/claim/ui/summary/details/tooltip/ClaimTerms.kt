/*
 * Declares the tables behind the claim terms tooltip, each pairing a title string resource with
 * its explanation resource. The screen reads them in declaration order.
 */
package com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.tooltip

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.utils.Terminologies

/**
 * ClaimTermsScreen renders these entries in this order. The claim_status entry is where the status
 * list gets inserted, so removing it would also hide that list.
 */
val claimTerms = Terminologies(
    mapOf(
        R.string.billed_by_provider to R.string.billed_by_provider_description,
        R.string.claim_status to R.string.claim_status_heading,
        R.string.claim_total to R.string.claim_total_info,
        R.string.in_network_discount to R.string.in_network_discount_description,
        R.string.paid_by_another_source to R.string.paid_by_another_source_description,
        R.string.paid_by_health_plan to R.string.paid_by_health_plan_info,
        R.string.you_may_owe to R.string.you_may_owe_info,
    )
)

/**
 * These individual status terms are used by ClaimStatus when isGroup is false.
 */
val claimStatusTerms = Terminologies(
    mapOf(
        R.string.paid to R.string.claim_status_paid_info,
        R.string.not_paid to R.string.not_paid_info,
        R.string.processed to R.string.claim_status_processing_info,
    )
)

/**
 * These group status terms are selected when isGroup is true. not_paid is a key in both maps but
 * points to a different description here.
 */
val groupClaimStatusTerms = Terminologies(
    mapOf(
        R.string.fully_paid to R.string.fully_paid_group_info,
        R.string.partially_paid to R.string.partially_paid_group_info,
        R.string.not_paid to R.string.not_paid_group_info,
        R.string.discounts_applied to R.string.discounts_applied_group_definition,
        R.string.no_action_needed to R.string.no_action_needed_group_definition,
    )
)
