/*
 * Four limit kinds; selectPlansByType maps each to one SpendingTier field.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

enum class SpendingType {
    COINSURANCE,
    DEDUCTIBLE,
    OUT_OF_POCKET,
    MAX_BENEFIT
}
