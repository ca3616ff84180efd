/*
 * Display-ready pharmacy history, one entry per member, built by toPrescriptionHistory.
 */
package com.synozo.dep.digitalengagementplatform.pharmacy.history.data.model

data class PrescriptionHistory(val memberPrescriptions: List<MemberPrescription>)
