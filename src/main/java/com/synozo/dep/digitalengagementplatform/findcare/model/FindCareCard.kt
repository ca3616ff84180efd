/*
 * Data each Find Care card exposes: its type, an Int title id, optional description and link-text
 * ids, and an optional link.
 */
package com.synozo.dep.digitalengagementplatform.findcare.model

import com.synozo.dep.digitalengagementplatform.network.Link

interface FindCareCard {
    val cardType: FindCareCardType
    val titleId: Int
    val descriptionId: Int?
    val linkDisplayTextId: Int?
    val linkUrl: Link?
}
