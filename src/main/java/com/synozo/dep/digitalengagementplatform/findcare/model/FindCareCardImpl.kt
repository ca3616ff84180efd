/*
 * Open base implementation that stores the given card values. Only descriptionId defaults to null;
 * the link text and link must be passed, though they may be null.
 */
package com.synozo.dep.digitalengagementplatform.findcare.model

import com.synozo.dep.digitalengagementplatform.network.Link

open class FindCareCardImpl(
    override val cardType: FindCareCardType,
    override val titleId: Int,
    override val descriptionId: Int? = null,
    override val linkDisplayTextId: Int?,
    override val linkUrl: Link?
) : FindCareCard
