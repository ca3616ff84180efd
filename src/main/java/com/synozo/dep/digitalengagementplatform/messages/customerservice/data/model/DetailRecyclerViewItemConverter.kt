/*
 * Converts a message row between its expanded and collapsed forms by building a new object,
 * passing the fields positionally. viewFlag is read from the current item, so a change made after
 * construction carries over.
 */
@file:JvmName("DetailRecyclerViewItemKt")

package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

/**
 * Arguments must stay in the same order as the constructor parameters, because they are passed by
 * position.
 */
fun DetailRecyclerViewItem.ExpandedMessage.toCollapsedMessage() = DetailRecyclerViewItem.CollapsedMessage(
    msgId, sender, receiver, date, isSentMessage, body, attachments, isAdobeMessage, viewFlag, canUpdateViewStatus
)

fun DetailRecyclerViewItem.CollapsedMessage.toExpandedMessage() = DetailRecyclerViewItem.ExpandedMessage(
    msgId, sender, receiver, date, isSentMessage, body, attachments, isAdobeMessage, viewFlag, canUpdateViewStatus
)
