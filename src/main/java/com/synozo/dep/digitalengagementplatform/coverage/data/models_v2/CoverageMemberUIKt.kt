@file:JvmName("CoverageMemberUIKt")

package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

/**
 * Extension function to sort a List of CoverageMemberUI by relationship type code.
 *
 * This function sorts the list in the following order: "SUB" (Subscriber), "SPS" (Spouse), and "DEP" (Dependent).
 * If any member has an unrecognized relationship type code, it will be placed at the start of the sorted list.
 *
 * @return A new list of CoverageMemberUI sorted by relationship type.
 */
fun List<CoverageMemberUI>?.sortByRelationshipType(): List<CoverageMemberUI> {
    // A null list yields an empty list.
    return this?.sortedWith(compareBy { member ->
        val relationshipOrder = listOf("SUB", "SPS", "DEP")
        // indexOf gives -1 for null or unknown codes, so they sort before SUB. The sort is stable,
        // so equal codes keep their order.
        relationshipOrder.indexOf(member.relationshipTypeCode)
    }) ?: emptyList()
}
