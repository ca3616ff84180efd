/*
 * Holds one in-app chat message and recomputes deliveryStatus whenever a receipt timestamp is set
 * to a non-null date. JSON goes both ways through a lazily built ChatMessageJson helper. That
 * helper wraps a router over five payload serializers and a message builder, and both create and
 * toJson depend on it. Each new instance takes the current session user id from the client's user
 * store, and locale starts with a generated temporary id.
 */
package app.inapp.model

import app.inapp.payload.InAppImageMessage
import app.inapp.payload.InAppLocation
import app.inapp.payload.InAppMessage
import app.inapp.payload.InAppTimedImage
import app.inapp.payload.InAppViewEvent
import app.store.JsonSerializable
import client.ConnectClient
import com.daltadex.connect.inapp.ChatMessageJson
import com.daltadex.connect.inapp.DeviceContext
import com.daltadex.connect.inapp.InAppModels.ClientConfig
import com.daltadex.connect.inapp.InAppMessageRouter
import com.daltadex.connect.inapp.MessageBuilder
import org.json.JSONObject
import java.util.Date
import java.util.UUID

class ChatMessage : JsonSerializable {

    var readAt: Date? = null
        set(value) {
            field = value
            // Setting a timestamp back to null skips the recompute, so the earlier status stays.
            if (value != null) updateStatus()
        }

    var sentAt: Date? = null
        set(value) {
            field = value
            if (value != null) updateStatus()
        }

    var deliveredAt: Date? = null
        set(value) {
            field = value
            if (value != null) updateStatus()
        }

    var id: String? = null
    /**
     * Evaluated per instance at construction; null when there is no current user or the lookup
     * throws.
     */
    var userId: String? = getSessionUserId()
    var threadId: String? = null
    var text: String? = null
    var messageType: MessageType = MessageType.MESSAGE
    var conversation: Conversation? = null
    var metadata: JSONObject = JSONObject()
    var payload: JSONObject? = null
    var attachments: List<*>? = null
    var event: InAppEvent? = null
    var bundle: MessageBundle? = null
    var content: String? = null
    /**
     * Starts as "TMP_" followed by a random UUID, not as a language code.
     */
    var locale: String = generateTempId()
    var deliveryStatus: DeliveryStatus = DeliveryStatus.NONE

    var createdAt: Date? = Date()

    var visible: Boolean = true
    var subject: String? = null

    val messageId: String? get() = id
    val userIdentity: String? get() = userId
    val threadKey: String? get() = threadId
    val extras: JSONObject get() = metadata
    val sentTimestamp: Date? get() = sentAt

    // Derives the delivery status from the receipt timestamps.
    fun updateStatus() {
        // Read outranks delivered, which outranks sent. With sentAt and deliveredAt set and readAt
        // null, the result is DELIVERED. A READ_RECEIPT message is READ even with no timestamps.
        // When nothing matches, the current value is kept, so NONE stays NONE.
        deliveryStatus = when {
            readAt != null || messageType == MessageType.READ_RECEIPT -> DeliveryStatus.READ
            deliveredAt != null -> DeliveryStatus.DELIVERED
            sentTimestamp != null -> DeliveryStatus.SENT
            else -> deliveryStatus
        }
    }

    override fun toJson(): JSONObject = helper.toJson(this)

    companion object Factory {

        // Built once, on the first call to toJson or create; the ClientConfig and DeviceContext
        // helpers are read at that moment.
        val helper: ChatMessageJson by lazy {
            val messageBuilder = MessageBuilder(
                ClientConfig.helper,
                DeviceContext.helper
            )
            ChatMessageJson(
                InAppMessageRouter(
                    InAppMessage.getSerializer(),
                    InAppImageMessage.getSerializer(),
                    InAppViewEvent.getSerializer(),
                    InAppTimedImage.getSerializer(),
                    InAppLocation.getSerializer(),
                    messageBuilder
                )
            )
        }

        fun create(json: JSONObject): ChatMessage = helper.fromJson(json)

        fun generateTempId(): String = "TMP_${UUID.randomUUID()}"

        fun getSessionUserId(): String? {
            // Any exception from the client or store becomes null, so building a ChatMessage does
            // not fail here.
            return try {
                ConnectClient.getInstance().getUserStore().getCurrentUser()?.userId
            } catch (ignored: Exception) {
                null
            }
        }
    }
}
