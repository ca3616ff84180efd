/*
 * Medical coverage after conversion; unlike dental, its highlights list and accessHope are
 * non-null, and it adds a check on accessHope.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models

import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageMemberUI
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.GenericPlanInfo
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.MedicalHighlight

data class MedicalCoverageDTO(
    val policyId: String?,
    override val members: List<CoverageMemberUI>,
    val type: String?,
    val planName: String?,
    val pcpMedicalGroupRequired: Boolean?,
    val planInfo: GenericPlanInfo?,
    val benefitHighlightsList: List<MedicalHighlight>,
    val accessHope: String
) : GenericCoverageDTO(
    members = members
) {
    /**
     * True only when accessHope equals GENERAL or EXPANDED, ignoring case, so "expanded" is true
     * and an empty string is false.
     */
    fun isGeneralOrExpandedAccess(): Boolean {
        return accessHope.equals("GENERAL", ignoreCase = true)
                || accessHope.equals("EXPANDED", ignoreCase = true)
    }

}
