/*
 * Holds one policy's prescription coverage, with nullable plan, type and copay details, and hands
 * its member list to GenericCoverageDTO.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models

import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CopayEntity
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageMemberUI
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.PrescriptionPlanInfo

/**
 * The members passed here both override the base property and go to the base constructor.
 */
data class PrescriptionCoverageDTO(
    val policyId: String?,
    override val members: List<CoverageMemberUI>,
    val type: String?,
    val planName: String?,
    val planInfo: PrescriptionPlanInfo?,
    val copays: List<CopayEntity>?
) : GenericCoverageDTO(members = members)
