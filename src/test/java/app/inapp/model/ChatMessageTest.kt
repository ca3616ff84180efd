/*
 * Sets a chat message's sentAt, readAt and deliveredAt in turn and checks the derived delivery
 * status each time, then checks a read receipt.
 */
package app.inapp.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import org.robolectric.annotation.Config

/** The delivery status a chat message derives from its receipts (sent to JS as "status"). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageTest {
    @Test
    fun readBeatsDeliveredBeatsSentAndAReadReceiptCountsAsRead() {
        val message = ChatMessage()
        assertEquals(DeliveryStatus.NONE, message.deliveryStatus)
        message.sentAt = Date(1)
        assertEquals(DeliveryStatus.SENT, message.deliveryStatus)
        message.readAt = Date(3)
        // deliveredAt is assigned after readAt, yet READ still wins.
        message.deliveredAt = Date(2)
        assertEquals(DeliveryStatus.READ, message.deliveryStatus)

        val receipt = ChatMessage().apply { messageType = MessageType.READ_RECEIPT }
        // A READ_RECEIPT with only deliveredAt set is already READ.
        receipt.deliveredAt = Date(2)
        assertEquals(DeliveryStatus.READ, receipt.deliveryStatus)
    }
}
