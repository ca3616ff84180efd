/*
 * Nurse line card that adds an optional phone number to the base card fields. Link text and link
 * default to null. As a data class, its equals and copy cover all six properties.
 */
package com.synozo.dep.digitalengagementplatform.findcare.model

import com.synozo.dep.digitalengagementplatform.network.Link

data class NurseLineCard(
    override val cardType: FindCareCardType,
    override val titleId: Int,
    override val descriptionId: Int?,
    override val linkDisplayTextId: Int? = null,
    override val linkUrl: Link? = null,
    val nurseLinePhoneNumber: String?
) : FindCareCardImpl(
    cardType = cardType,
    titleId = titleId,
    descriptionId = descriptionId,
    linkDisplayTextId = linkDisplayTextId,
    linkUrl = linkUrl
)
