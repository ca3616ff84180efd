/*
 * Maps the deserialized pharmacy history response into display models, keeping member name, mid
 * and adultDependent as they are. Birth and fill dates become text through DateUtils.formatUsDate,
 * and each member's prescriptions are ordered newest fill first. Nullable prescription fields
 * become empty strings, so the display types need no nullable fields.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model

import com.synozo.dep.digitalengagementplatform.utils.DateUtils

fun PrescriptionHistoryResponseDTO.toPrescriptionHistory(): PrescriptionHistory {

    return PrescriptionHistory(
        memberPrescriptions = memberPrescriptions.map { it.toMemberPrescription() }
    )
}

private fun MemberPrescriptionDTO.toMemberPrescription(): MemberPrescription {
    // Sorting runs on the LocalDate values before formatting, so the order stays chronological;
    // null fill dates sort last.
    return MemberPrescription(
        memberName = memberName,
        memberDateOfBirth = with(DateUtils) { memberDateOfBirth.formatUsDate() },
        mid = mid,
        adultDependent = adultDependent,
        prescriptionInformation = prescriptionInformation
            .sortedByDescending { it.filledOn }
            .map { it.toPrescriptionInformation() }
    )
}

private fun PrescriptionInformationDTO.toPrescriptionInformation(): PrescriptionInformation {
    return PrescriptionInformation(
        filledOn = filledOn?.let { with(DateUtils) { it.formatUsDate() } }.orEmpty(),
        prescriptionName = prescriptionName.orEmpty(),
        daysSupply = daysSupply.orEmpty(),
        quantity = quantity.orEmpty(),

        pharmacy = pharmacy,
        memberPaid = memberPaid,
        totalAllowed = totalAllowed,
        paidByPlan = paidByPlan,
        amountYouMayOwe = amountYouMayOwe
    )
}
