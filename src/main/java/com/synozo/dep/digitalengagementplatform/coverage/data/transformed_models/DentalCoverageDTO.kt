/*
 * Dental coverage after conversion, carrying plan info and dental highlights; members is
 * overridden and passed to the sealed base, so code that only has the base type can still read it.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models

import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageMemberUI
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.DentalHighlight
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.GenericPlanInfo

data class DentalCoverageDTO(
    val policyId: String?,
    override val members: List<CoverageMemberUI>,
    val type: String?,
    val planName: String?,
    val planInfo: GenericPlanInfo?,
    val benefitHighlightsList: List<DentalHighlight>?
) : GenericCoverageDTO(
    members
)
