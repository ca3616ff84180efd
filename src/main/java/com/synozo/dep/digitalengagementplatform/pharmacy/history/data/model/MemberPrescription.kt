package com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model

/**
 * Display form: memberDateOfBirth holds text already formatted by DateUtils.formatUsDate.
 */
data class MemberPrescription(
    val memberName: String,
    val memberDateOfBirth: String,
    val mid: String,
    val adultDependent: Boolean,
    val prescriptionInformation: List<PrescriptionInformation>
)
