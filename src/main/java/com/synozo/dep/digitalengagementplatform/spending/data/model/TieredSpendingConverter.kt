/*
 * Converts the tiered spending API response into domain models by walking summary, then tier, then
 * limit, then member detail, passing policyId, insurance type and tier name down at each level.
 * Any limit whose family or individual detail lacks an amount stops the whole conversion with
 * InvalidSpendingDataException, after an analytics report.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

import com.synozo.dep.digitalengagementplatform.spending.util.InvalidSpendingDataException
import com.synozo.dep.digitalengagementplatform.utils.Analytics

private fun SpendingDetailDTO.hasAllAmounts(): Boolean =
    remaining != null && spent != null && limit != null

/**
 * Matching ignores case, so "Out-Of-Network" maps to OUT_OF_NETWORK; every other string, including
 * ordinary tier names, maps to IN_NETWORK.
 */
private fun String.toNetworkType(): SpendingNetworkType =
    when (lowercase()) {
        "out of network",
        "out-of-network" -> SpendingNetworkType.OUT_OF_NETWORK
        else -> SpendingNetworkType.IN_NETWORK
    }

private fun SpendingDetailDTO.toSpendingDetail(
    tierName: String,
    networkType: SpendingNetworkType,
): SpendingDetail = SpendingDetail(
    tierName = tierName,
    spendingNetworkType = networkType,
    type = type,
    memberName = name,
    memberId = memberId,
    dateOfBirth = dateOfBirth,
    spent = spent,
    remaining = remaining,
    limit = limit,
)

@Throws(InvalidSpendingDataException::class)
private fun TieredSpendingSummaryDTO.toSpendingSummary(): SpendingSummary =
    SpendingSummary(
        medicalTiers = medicalTiers.map { it.toSpendingTier(InsuranceType.MEDICAL, policyId) },
        dentalTiers = dentalTiers.map { it.toSpendingTier(InsuranceType.DENTAL, policyId) },
    )

/**
 * The tier name becomes each plan's tierName and also decides the network type of its details; a
 * missing limit DTO leaves that plan null.
 */
@Throws(InvalidSpendingDataException::class)
private fun SpendingTierDTO.toSpendingTier(
    insuranceType: InsuranceType,
    policyId: String,
): SpendingTier = SpendingTier(
    order = order,
    name = name,
    policyId = policyId,
    insuranceType = insuranceType,
    deductible = deductible?.toSpendingPlan(policyId, name, insuranceType),
    outOfPocket = outOfPocket?.toSpendingPlan(policyId, name, insuranceType),
    coinsurance = coinsurance?.toSpendingPlan(policyId, name, insuranceType),
    maxBenefit = maxBenefit?.toSpendingPlan(policyId, name, insuranceType),
)

@Throws(InvalidSpendingDataException::class)
private fun SpendingLimitDTO.toSpendingPlan(
    policyId: String,
    name: String,
    insuranceType: InsuranceType,
): SpendingPlanType = SpendingPlanType(
    policyId = policyId,
    type = type,
    tierName = name,
    insuranceType = insuranceType,
    familyDetail = familyDetail?.let {
        // A single missing remaining, spent or limit value rejects the entire response, not just
        // this detail.
        if (!it.hasAllAmounts()) {
            Analytics.reportException(
                "SPENDING_DETAIL_NULL_VALUES",
                Throwable("Family Details: Null Spending Details"),
            )
            throw InvalidSpendingDataException("Spending data has null values")
        }
        it.toSpendingDetail(name, name.toNetworkType())
    },
    individualDetails = individualDetails?.map { detail ->
        if (!detail.hasAllAmounts()) {
            Analytics.reportException(
                "SPENDING_DETAIL_NULL_VALUES",
                Throwable("Individual Details: Null Spending Details"),
            )
            throw InvalidSpendingDataException("Spending data has null values")
        }
        // A null individualDetails list becomes an empty list rather than an error.
        detail.toSpendingDetail(name, name.toNetworkType())
    }.orEmpty(),
)

/**
 * Maps [this] [TieredSpendingResponseDTO] (list of spending summaries keyed by policy) into a [TieredSpending]
 * domain model.
 *
 * Extracts the first non-empty list of medical tiers from the summaries and flattens all dental tiers,
 * each sorted by tier order.
 */
@Throws(InvalidSpendingDataException::class)
fun TieredSpendingResponseDTO.toTieredSpending(): TieredSpending {
    // Every summary is converted first, so bad data in any policy throws even if its medical tiers
    // would later be discarded.
    val summaries = spendingSummaries.map { it.toSpendingSummary() }
    // Only one policy's medical tiers survive: with summaries A (no medical), B (two tiers), C
    // (one tier), the result holds B's two tiers.
    val medicalTiers = summaries.firstOrNull { it.medicalTiers.isNotEmpty() }
        ?.medicalTiers
        ?.sortedBy { it.order }
        .orEmpty()
    // Dental tiers from all policies are merged; sortedBy is stable, so equal orders keep summary
    // order.
    val allDentalTiersOrEmpty = summaries.asSequence().flatMap { it.dentalTiers }.sortedBy { it.order }.toList()

    return TieredSpending(
        spendingSummary = SpendingSummary(medicalTiers = medicalTiers, dentalTiers = allDentalTiersOrEmpty),
    )
}
