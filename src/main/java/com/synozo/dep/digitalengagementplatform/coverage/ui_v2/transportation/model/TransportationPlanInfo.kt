/*
 * Plan and state details for a member, wrapping MemberInfo; every field is required, and
 * isTexasStar is a String rather than a Boolean.
 */
package com.synozo.dep.digitalengagementplatform.coverage.ui_v2.transportation.model

data class TransportationPlanInfo(
    val planType: String,
    val state: String,
    val stateAbbreviation: String,
    val isTexasStar: String,
    val memberInfo: MemberInfo
)
