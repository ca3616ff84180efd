@file:JvmName("CoverageKt")

package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

/**
 * Filters the list of members to include only those who are dental members.
 * An extension function to the Coverage class to filter dental members.
 * This function compares the full name and date of birth of members with those listed
 * as dental members in the dental coverage, and returns a filtered list.
 *
 *
 * @return A list of dental members.
 */
fun Coverage.filterDentalMembers(): List<Member> {
    // Yields an empty list when dental or its dentalMembers is null.
    return this.dental?.dentalMembers?.let { dentalMembers ->
        members.filter { member ->
            dentalMembers.any {
                // Matches on full name and date of birth, not member ID; both must be equal.
                it.fullName == member.fullName && it.dateOfBirth == member.dateOfBirth
            }
        }
    } ?: emptyList()
}
