/*
 * Groups a member's identifying details, each held as a plain string, including the dates.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

data class MemberInfo(
    val memberName: String,
    val birthdate: String,
    val effectiveDate: String,
    val idNumber: String,
    val groupNumber: String
)
