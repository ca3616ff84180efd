/*
 * Bundles a tier's four optional spending plans with its order, name, policy and insurance type.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

data class SpendingTier(
    val order: Int,
    val name: String?,
    val policyId: String,
    val insuranceType: InsuranceType,
    val deductible: SpendingPlanType?,
    val outOfPocket: SpendingPlanType?,
    val coinsurance: SpendingPlanType?,
    val maxBenefit: SpendingPlanType?
) {
    /**
     * Always four entries in this order, nulls included, as SpendingSummary consumes them.
     */
    val spendingTypes = listOf(deductible, outOfPocket, coinsurance, maxBenefit)

}
