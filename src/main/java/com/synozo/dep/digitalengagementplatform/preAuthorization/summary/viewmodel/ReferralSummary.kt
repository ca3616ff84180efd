/*
 * Mirrors PreAuthSummary for a referral, replacing requestingProvider with referredTo and
 * referredBy; as a data class, its equality and copy span all nine properties.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel

data class ReferralSummary(
    val referredTo: String?,
    val referredBy: String?,
    val memberName: String?,
    val dateRange: String?,
    val requestedId: String?,
    val overallStatusStringId: Int,
    val statusStringId: Int,
    val statusColorId: Int,
    val detailUrl: String?,
)
