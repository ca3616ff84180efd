/*
 * Maps event types to label resources, picks out notice events, and builds attachment requests.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import com.synozo.android.providerfinderil.R

/**
 * Both clinical kinds share one label, and null or any unlisted type returns -1 instead of a
 * resource.
 */
fun EventType?.getEventTypeLabelRes(): Int = when (this) {
    EventType.CLINICAL, EventType.NON_CLINICAL -> R.string.customer_service
    EventType.CAMPAIGN -> R.string.campaign
    EventType.NEWS_UPDATE -> R.string.news_update
    EventType.SYSTEM -> R.string.system
    else -> -1
}

fun EventType?.isNoticeEvent(): Boolean = this == EventType.CAMPAIGN ||
    this == EventType.NEWS_UPDATE ||
    this == EventType.SYSTEM

fun Attachment.toAttachmentRequest(msgId : String): AttachmentRequest =
    AttachmentRequest(
        msgId = msgId,
        docId = docId,
        fileName = fileName
    )
