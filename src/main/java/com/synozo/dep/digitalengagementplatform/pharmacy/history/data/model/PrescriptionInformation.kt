/*
 * Display form of one filled prescription; every value is text, and a missing date, name, supply
 * or quantity is an empty string.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model

data class PrescriptionInformation(
    val filledOn: String,
    val prescriptionName: String,
    val daysSupply: String,
    val quantity: String,
    val pharmacy: String,
    val memberPaid: String,
    val totalAllowed: String,
    val paidByPlan: String,
    val amountYouMayOwe: String
)
