/*
 * Holds one tab's referral type, title value and mutable list of summaries.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel

data class PreAuthReferralDTO(
    val type: PreAuthReferralTypes,
    val tabTitle: Int,
    val summaries: MutableList<PreAuthReferralSummary>,
) {
}
