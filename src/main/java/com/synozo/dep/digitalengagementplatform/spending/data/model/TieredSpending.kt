package com.synozo.dep.digitalengagementplatform.spending.data.model

/**
 * Equality comes from SpendingSummary's own equals on its two tier lists.
 */
data class TieredSpending(
    val spendingSummary: SpendingSummary
)

/**
 * Returns the spending plans from a list of tiers filtered by the given [spendingType].
 *
 * For example, [SpendingType.DEDUCTIBLE] returns all deductible plans across the list of tiers.
 */
fun List<SpendingTier>?.selectPlansByType(spendingType: SpendingType): List<SpendingPlanType> = when (spendingType) {
    // A null list gives an empty result. Tiers without this plan are skipped, so the result can be
    // shorter than the tier list.
    SpendingType.COINSURANCE -> this?.mapNotNull { tier -> tier.coinsurance }
    SpendingType.DEDUCTIBLE -> this?.mapNotNull { tier -> tier.deductible }
    SpendingType.OUT_OF_POCKET -> this?.mapNotNull { tier -> tier.outOfPocket }
    SpendingType.MAX_BENEFIT -> this?.mapNotNull { tier -> tier.maxBenefit }
} ?: emptyList()
