/*
 * Filters customer service messages down to those shown in one inbox and orders them newest first.
 * filterMessages runs each message through isVisibleInInbox, which requires a matching response
 * type, no delete flag, an event type that is present and is neither COB nor CLAIM_LETTER, and a
 * match against the optional search query. A message with a null event type is dropped and also
 * recorded as an analytics action. Query matching branches on the filter type: unread, has
 * attachments, or a case-insensitive custom text search.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.utils

import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.CustomerServiceMessage
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.EventType
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.MessageSearchFilters
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.SearchQuery
import com.synozo.dep.digitalengagementplatform.utils.Analytics
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter

/**
 * The && chain short-circuits, so hasEventType, and with it the analytics call, runs only for
 * non-deleted messages of this inbox's response type. A null event type is not in the
 * COB/CLAIM_LETTER list, so it gets past that check and reaches hasEventType.
 */
private fun isVisibleInInbox(
    message: CustomerServiceMessage,
    inboxType: String,
    query: SearchQuery?
): Boolean = message.responseType == inboxType && !message.deleteFlag &&
        message.eventType !in listOf(EventType.COB, EventType.CLAIM_LETTER) && message.hasEventType() &&
        message.matchesSearchQuery(inboxType, query)

private fun CustomerServiceMessage.hasEventType(): Boolean {
    return if (eventType != null) {
        true
    } else {
        // enterAction's result is passed straight to leaveAction, so the action is entered and
        // left in one step, once per dropped message.
        Analytics.leaveAction(Analytics.enterAction(Analytics.Action.UNKNOWN_EVENT_TYPE_RECEIVED))
        false
    }
}

private fun CustomerServiceMessage.matchesSearchQuery(
    inboxType: String,
    query: SearchQuery?
): Boolean {
    // With no query there is no search, so every message that got this far passes.
    if (query == null) return true

    return when (query.filterType) {
        MessageSearchFilters.UNREAD -> {
            // In the "OUT" inbox, unread means the message has not been viewed (viewFlag false).
            when (inboxType) {
                "OUT" -> !viewFlag
                else -> responseType != inboxType
            }
        }

        // A null attachment list and an empty one both count as having no attachments.
        MessageSearchFilters.ATTACHMENTS -> !attachments.isNullOrEmpty()

        MessageSearchFilters.CUSTOM -> {
            val searchInput = query.searchInput
            // Clinical and non-clinical messages also match when the input is part of the English
            // or Spanish service label; for example "serv" matches "Customer Service", since case
            // is ignored.
            if (eventType == EventType.CLINICAL || eventType == EventType.NON_CLINICAL) {
                "Customer Service".contains(searchInput, ignoreCase = true) ||
                        "Servicio al Cliente".contains(searchInput, ignoreCase = true) ||
                        matchesSearchText(searchInput)
            } else {
                // Other event types can also match on the enum constant's name as written, case
                // ignored. A null event type gives false here rather than throwing.
                matchesSearchText(searchInput) || (eventType?.name?.contains(
                    searchInput,
                    ignoreCase = true
                ) ?: false)
            }
        }
    }
}

/**
 * One hit in any of the three fields is enough. A null subject line or subject counts as no match,
 * while msgBody is searched directly.
 */
private fun CustomerServiceMessage.matchesSearchText(searchInput: CharSequence): Boolean {
    return msgSubjectLine?.contains(searchInput, ignoreCase = true) == true ||
            msgBody.contains(searchInput, ignoreCase = true) ||
            msgSubject?.contains(searchInput, ignoreCase = true) == true
}

/**
 * The list is filtered first, so dates are parsed only for messages that are kept. Sorting by
 * descending createdAt puts the newest message first.
 */
fun List<CustomerServiceMessage>.filterMessages(
    inboxType: String,
    query: SearchQuery?
): List<CustomerServiceMessage> {
    return this
        .filter { isVisibleInInbox(it, inboxType, query) }
        .sortedByDescending { DateFormatter.parseDateTime(it.createdAt) }
}
