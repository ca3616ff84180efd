package com.synozo.dep.digitalengagementplatform.spending.data.model

/**
 * Equality comes from SpendingSummary's own equals on its two tier lists.
 */
data class TieredSpending(
    val spendingSummary: SpendingSummary
)
