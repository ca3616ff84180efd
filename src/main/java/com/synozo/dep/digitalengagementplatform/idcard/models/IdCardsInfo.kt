/*
 * Holds ID cards and order links; defaults let it be built with no arguments.
 */
package com.synozo.dep.digitalengagementplatform.idcard.models

data class IdCardsInfo(
	val idCards: List<IdCard> = emptyList(),
	val orderIdCardLink: String? = null,
	val orderIdCardAddressLink: String? = null,
	val mobileOrderEligible: Boolean? = null,
)
