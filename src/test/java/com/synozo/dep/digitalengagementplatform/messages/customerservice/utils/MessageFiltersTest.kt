/*
 * Checks the filterMessages extension against one fixed list of customer-service messages. A
 * factory supplies defaults for an ordinary message: viewed, not deleted, CLINICAL event, body
 * "Body" and no attachments. The first test checks that a box is chosen by responseType, that
 * deleted, COB and event-less messages are dropped, and that createdAt orders the list newest
 * first. The second test applies the UNREAD, ATTACHMENTS and CUSTOM text filters to the OUT box.
 */
package com.synozo.dep.digitalengagementplatform.messages.customerservice.utils

import android.app.Application
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.Attachment
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.CustomerServiceMessage
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.EventType
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.MessageSearchFilters
import com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model.SearchQuery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The inbox and sent boxes, the search filters and the newest-first order of the message list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageFiltersTest {

    /**
     * The defaults describe a message that passes every rule, so each fixture overrides only the
     * field it exercises.
     */
    private fun message(
        id: String, type: String, date: String, viewed: Boolean = true, deleted: Boolean = false,
        event: EventType? = EventType.CLINICAL, body: String = "Body", attachments: List<Attachment>? = null,
    ) = CustomerServiceMessage(
        msgId = id, responseType = type, createdAt = date, deleteFlag = deleted, viewFlag = viewed,
        msgSubjectLine = "Subject $id", msgBody = body, eventType = event, attachments = attachments,
    )

    /**
     * Apart from "new" and "old", each entry triggers one exclusion rule; "sent" is the only IN
     * message.
     */
    private val messages = listOf(
        message("old", "OUT", "2024-01-02 10:00:00", viewed = false),
        message("new", "OUT", "2024-03-01 09:00:00", body = "Your claim was paid"),
        message("deleted", "OUT", "2024-02-01 09:00:00", deleted = true),
        message("cob", "OUT", "2024-02-02 09:00:00", event = EventType.COB),
        message("noEvent", "OUT", "2024-02-03 09:00:00", event = null),
        message("sent", "IN", "2024-02-04 09:00:00"),
    )

    @Test
    fun boxesKeepTheirDirectionDropDeletedCobAndUntypedAndSortNewestFirst() {
        // "deleted", "cob" and "noEvent" are dropped and "sent" is IN, which leaves new
        // (2024-03-01) ahead of old (2024-01-02).
        assertEquals(listOf("new", "old"), messages.filterMessages("OUT", null).map { it.msgId })
        assertEquals(listOf("sent"), messages.filterMessages("IN", null).map { it.msgId })
    }

    @Test
    fun searchFiltersUnreadAttachmentsAndText() {
        // "old" is the only OUT message with viewed = false.
        assertEquals(listOf("old"), messages.filterMessages("OUT", SearchQuery(MessageSearchFilters.UNREAD)).map { it.msgId })
        // A new list with one extra OUT message carrying an attachment; the shared list stays
        // unchanged for the other assertions.
        val withFile = messages + message("file", "OUT", "2024-01-01 08:00:00", attachments = listOf(
            Attachment(docId = "d1", docType = "PDF", fileName = "eob.pdf")))
        assertEquals(listOf("file"), withFile.filterMessages("OUT", SearchQuery(MessageSearchFilters.ATTACHMENTS)).map { it.msgId })
        // Subjects read "Subject <id>", so "claim was" can match only the body of "new".
        assertEquals(listOf("new"), messages.filterMessages("OUT", SearchQuery(MessageSearchFilters.CUSTOM, "claim was")).map { it.msgId })
    }
}
