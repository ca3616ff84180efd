/*
 * Bundles one pre-authorization's nullable display text with Int ids for the status strings and
 * status color, plus an optional detail URL.
 */
package com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel

data class PreAuthSummary(
    val requestingProvider: String?,
    val memberName: String?,
    val dateRange: String?,
    val requestedId: String?,
    val overallStatusStringId: Int,
    val statusStringId: Int,
    val statusColorId: Int,
    val detailUrl: String?,
)
