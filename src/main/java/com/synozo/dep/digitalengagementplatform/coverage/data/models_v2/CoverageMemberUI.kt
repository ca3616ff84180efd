/*
 * Holds one member as shown on a coverage card: identity, relationship code, effective dates,
 * primary care providers and spending details.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

data class CoverageMemberUI(
    val memberId: String?,
    val fullName: String,
    val dateOfBirth: String?,
    val relationshipTypeCode: String?,
    val showCpw: Boolean,
    val policyEffectiveDates: EffectiveDates?,
    val primaryCareProvider: List<PrimaryCareProvider>?,
    val spendingDetails: MemberSpending?
)
