@file:JvmName("CoverageResponseKt")

package com.synozo.dep.digitalengagementplatform.coverage.data.models_v2

import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.CoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.DentalCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.GenericCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.MedicalCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.PrescriptionCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.TransportationCoverageDTO
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingSummary

/**
 * Transforms a `CoverageResponse` object into a `CoverageDTO` object.
 *
 * This function iterates through each coverage in the `coverages` list of the `CoverageResponse`
 * and maps each coverage to a corresponding transformed data model based on its type.
 * The resulting list of transformed items is then wrapped in a `CoverageDTO` object.
 *
 * @return A `CoverageDTO` object containing a list of transformed coverage models.
 */
fun CoverageResponse.toCoverageDTO(spendingSummary: SpendingSummary?): CoverageDTO {
    // One coverage can add up to four entries: dental, medical, prescription, transportation.
    val transformedList = mutableListOf<GenericCoverageDTO>()
    // A null coverages list gives a CoverageDTO with an empty list.
    coverages?.forEach { coverage ->
        coverage.dental?.let {
            // Dental keeps only members also listed in dentalMembers, paired with dental spending
            // tiers.
            transformedList.add(
                DentalCoverageDTO(
                    policyId = coverage.policyId,
                    members = coverage.filterDentalMembers().toCoverageMemberUIs(
                        spendingSummary?.dentalTiers
                    ),
                    type = it.type,
                    planInfo = it.planInfo,
                    planName = it.planName,
                    benefitHighlightsList = it.benefitHighlights
                )
            )
        }
        // Medical uses every member with medical spending tiers; a null accessHope becomes empty.
        coverage.medical?.let {
            transformedList.add(
                MedicalCoverageDTO(
                    policyId = coverage.policyId,
                    members = coverage.members.toCoverageMemberUIs(spendingSummary?.medicalTiers),
                    type = it.type,
                    planInfo = it.planInfo,
                    planName = it.planName,
                    benefitHighlightsList = it.benefitHighlightsList,
                    pcpMedicalGroupRequired = it.pcpMedicalGroupRequired,
                    accessHope = it.accessHope.orEmpty()
                )
            )
        }
        // Prescription gets no spending tiers. planInfo must be a PrescriptionPlanInfo, or the
        // cast throws.
        coverage.prescription?.let {
            transformedList.add(
                PrescriptionCoverageDTO(
                    policyId = coverage.policyId,
                    members = coverage.members.toCoverageMemberUIs(null),
                    type = it.type,
                    planInfo = it.planInfo as PrescriptionPlanInfo,
                    planName = it.planName,
                    copays = it.copays
                )
            )
        }
        // Transportation carries no policyId and no spending tiers.
        coverage.transportation?.let {
            transformedList.add(
                TransportationCoverageDTO(
                    members = coverage.members.toCoverageMemberUIs(null),
                    corporateEntityCode = it.corporateEntityCode,
                    type = it.type,
                    planName = it.planName,
                    planInfo = it.planInfo
                )

            )
        }
    }
    // Order follows coverages, then section order within each coverage.
    return CoverageDTO(transformedList)
}
