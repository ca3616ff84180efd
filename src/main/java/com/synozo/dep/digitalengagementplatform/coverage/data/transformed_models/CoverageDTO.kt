/*
 * Holds the converted coverage list and finds one entry by coverage category and plan type. Each
 * when-branch narrows the list to one DTO subtype with filterIsInstance before matching.
 */
package com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models

import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageTypes

data class CoverageDTO(
    val coverages: List<GenericCoverageDTO>
) {
    /**
     * Returns the first match in list order, or null when none matches. A null planInfo or
     * planType never matches, and the comparison ignores case, so "ppo" matches "PPO".
     */
    fun findCoverage(coverageType: CoverageTypes, planType: String): GenericCoverageDTO? {
        return when (coverageType) {
            CoverageTypes.MEDICAL ->
                coverages.filterIsInstance<MedicalCoverageDTO>()
                    .find { it.planInfo?.planType.equals(planType, ignoreCase = true) }

            CoverageTypes.PRESCRIPTION ->
                coverages.filterIsInstance<PrescriptionCoverageDTO>()
                    .find { it.planInfo?.planType.equals(planType, ignoreCase = true) }

            CoverageTypes.DENTAL ->
                coverages.filterIsInstance<DentalCoverageDTO>()
                    .find { it.planInfo?.planType.equals(planType, ignoreCase = true) }

            // Transportation ignores planType and takes the first transportation entry.
            CoverageTypes.TRANSPORTATION ->
                coverages.filterIsInstance<TransportationCoverageDTO>().firstOrNull()
        }
    }
}
