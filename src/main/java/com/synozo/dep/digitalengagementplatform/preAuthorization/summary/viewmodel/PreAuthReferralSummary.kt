/*
 * Carries the display values for one summary entry; the provider and referral fields default to
 * null so callers may leave them out.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel

data class PreAuthReferralSummary(
    val requestingProvider: String? = null,
    val referredTo: String? = null,
    val referredBy: String? = null,
    val memberName: String?,
    val dateRange: String?,
    val requestedId: String?,
    val overallStatusStringId: Int,
    val statusStringId: Int,
    val statusColorId: Int,
    val detailUrl: String?,
) {}
