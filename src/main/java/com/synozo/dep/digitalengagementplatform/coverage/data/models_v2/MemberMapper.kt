package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingDetail
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingNetworkType
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingPlanType
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingTier

/**
 * Maps a [Member] to [CoverageMemberUI] by attaching detailed spending from [SpendingDetail].
 * Selects the spending records whose memberId matches the member, splits into in-network and
 * out-of-network based on [SpendingNetworkType], and fills missing network types with a placeholder.
 * Returns null spending if no deductible data is found for the member.
 * Extracts deductible details from [SpendingTier] items.
 */

private fun buildMemberSpending(
    member: Member,
    spendingTiers: List<SpendingTier>?
): MemberSpending? {
    // Extract deductibles from all tiers
    val deductibleDetails: List<SpendingPlanType> = spendingTiers?.mapNotNull { it.deductible }.orEmpty()

    // Takes at most one detail per deductible, the first with a matching memberId. Deductibles
    // with no match are skipped.
    val memberDetails =
        deductibleDetails.mapNotNull { spendingDetail ->
            spendingDetail.individualDetails.firstOrNull {
                // The match ignores case, so IDs that differ only in letter case still match.
                it.memberId.equals(member.memberId, ignoreCase = true)
            }
        }

    val (inNetwork, outOfNetwork) =
        memberDetails.partition {
            // Any network type other than IN_NETWORK goes to the out-of-network list.
            it.spendingNetworkType == SpendingNetworkType.IN_NETWORK
        }

    // Return null only if both lists are empty
    if (inNetwork.isEmpty() && outOfNetwork.isEmpty()) return null

    // Placeholders keep both lists non-empty once the member has any deductible data. For example,
    // in-network-only data gets one OUT_OF_NETWORK placeholder.
    val inNetworkFilled = inNetwork.ifEmpty {
        listOf(SpendingDetail.forNetworkType(SpendingNetworkType.IN_NETWORK))
    }
    val outOfNetworkFilled = outOfNetwork.ifEmpty {
        listOf(SpendingDetail.forNetworkType(SpendingNetworkType.OUT_OF_NETWORK))
    }

    // Each list holds at most one entry per deductible, plus a placeholder when that side is
    // empty.
    return MemberSpending(
        inNetwork = inNetworkFilled,
        outOfNetwork = outOfNetworkFilled
    )
}

/**
 * Converts a [Member] to a [CoverageMemberUI], optionally attaching spending data.
 */
fun Member.toCoverageMemberUI(
    spendingTiers: List<SpendingTier>? = null
): CoverageMemberUI = CoverageMemberUI(
    memberId = memberId,
    fullName = fullName,
    dateOfBirth = dateOfBirth,
    relationshipTypeCode = relationshipTypeCode,
    showCpw = showCpw,
    policyEffectiveDates = policyEffectiveDates,
    primaryCareProvider = primaryCareProvider,
    spendingDetails = buildMemberSpending(this, spendingTiers)
)

/**
 * Converts a list of [Member] to a list of [CoverageMemberUI],
 * optionally attaching spending data.
 */
fun List<Member>?.toCoverageMemberUIs(
    spendingTiers: List<SpendingTier>? = null
): List<CoverageMemberUI> = this?.map { it.toCoverageMemberUI(spendingTiers) }.sortByRelationshipType()
