/*
 * Holds a conversation's display text, links, counters and timestamps. Defaults are the
 * CONVERSATION type, ACTIVE status and zero unread messages. Both toJson and create call static
 * DispatchFlags methods directly rather than going through the lazy helper instance in the
 * companion.
 */
package app.inapp.model

import app.store.JsonSerializable
import com.daltadex.connect.inapp.DispatchFlags
import org.json.JSONObject
import java.util.Date

class Conversation : JsonSerializable {

    var id: String? = null
    var title: String? = null
    var type: ConversationType = ConversationType.CONVERSATION
    var description: String? = null
    var imageUrl: String? = null
    var lastMessagePreview: String? = null
    var extras: JSONObject? = null
    var category: String? = null
    var externalId: String? = null
    var groupId: String? = null
    var unreadCount: Int = 0
    var status: ConversationStatus = ConversationStatus.ACTIVE
    var lastMessageId: String? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null

    override fun toJson(): JSONObject = DispatchFlags.toJson(this)

    companion object Factory {
        val helper: DispatchFlags by lazy { DispatchFlags() }
        fun create(json: JSONObject): Conversation = DispatchFlags.fromJson(json)
    }
}
