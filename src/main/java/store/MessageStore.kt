package store

import app.inapp.model.DeliveryStatus
import app.inapp.model.InAppEvent
import java.util.Date

/**
 * The in-app message store a delivery report updates (RequestWrapper's status step): nothing in this
 * copy implements it.
 */
interface MessageStore {
    fun findMessage(messageId: String): Message?

    fun updateMessage(message: Message)

    /** A stored in-app message's delivery state. */
    interface Message {
        fun setDeliveryStatus(status: DeliveryStatus)

        fun setDeliveredAt(date: Date)

        fun setReadAt(date: Date)

        fun setClickedAt(date: Date)

        fun setInAppEvent(event: InAppEvent)
    }
}
