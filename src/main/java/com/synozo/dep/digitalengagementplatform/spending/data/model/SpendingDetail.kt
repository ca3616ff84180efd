/*
 * Spending figures for one tier and network type, optionally tied to a member. The utilization
 * property gives spent divided by limit for progress display. forNetworkType builds an empty
 * individual entry whose amounts are all null.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

import java.time.LocalDate

data class SpendingDetail(
    val tierName: String,
    val spendingNetworkType: SpendingNetworkType,
    val type: SpendingDetailsType,
    val memberName: String?,
    val memberId: String?,
    val dateOfBirth: LocalDate?,
    val spent: Double?,
    val remaining: Double?,
    val limit: Double?,
) {
    /**
     * Is not clamped, so spent 1200 against a limit of 1000 gives 1.2. Spent 250 against a limit
     * of 1000 gives 0.25.
     */
    val utilization: Float
        get() {
            val denominator = limit ?: return 0f
            // A zero or negative limit returns 0 instead of dividing by it.
            if (denominator <= 0.0) return 0f
            val numerator = spent ?: return 0f
            return (numerator / denominator)
                .toFloat()
                .takeIf { !it.isNaN() } ?: 0f
        }

    companion object {
        /**
         * All amounts are null, so utilization is 0 for this placeholder.
         */
        fun forNetworkType(networkType: SpendingNetworkType): SpendingDetail =
            SpendingDetail(
                tierName = when (networkType) {
                    SpendingNetworkType.IN_NETWORK -> "in-network"
                    SpendingNetworkType.OUT_OF_NETWORK -> "out-of-network"
                },
                spendingNetworkType = networkType,
                type = SpendingDetailsType.INDIVIDUAL,
                memberName = null,
                memberId = null,
                dateOfBirth = null,
                spent = null,
                remaining = null,
                limit = null,
            )
    }
}
