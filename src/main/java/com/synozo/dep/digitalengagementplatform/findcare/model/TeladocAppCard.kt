package com.synozo.dep.digitalengagementplatform.findcare.model

import com.synozo.dep.digitalengagementplatform.network.Link

/**
 * This data class models the Teladoc app card.
 * @param titleId the title of the card
 * @param descriptionId the description of the card
 * @param linkDisplayTextId the link display text of the card
 * @param linkUrl the link of the card, null by default
 * @param teladocAppPackageName the package name of the Teladoc app
 * @param teladocAppStoreLink the store link of the Teladoc app
 */
data class TeladocAppCard(
    override val cardType: FindCareCardType,
    override val titleId: Int,
    override val descriptionId: Int?,
    override val linkDisplayTextId: Int,
    override val linkUrl: Link? = null,
    val teladocAppPackageName:String?,
    val teladocAppStoreLink:String?
) : FindCareCardImpl(cardType, titleId, descriptionId, linkDisplayTextId, linkUrl)
