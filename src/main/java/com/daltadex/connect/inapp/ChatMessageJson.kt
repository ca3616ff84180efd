/*
 * Converts ChatMessage to and from JSON with one key per field. toJson writes plain values
 * directly, writes the nested thread, event and bundle through their own toJson, formats dates
 * through DateFormatter and writes attachments through their ParseResult codecs. fromJson reads
 * the same keys back, fills in defaults for missing ones and hands each attachment object to the
 * router by its type.
 */
package com.daltadex.connect.inapp

import app.inapp.model.ChatMessage
import app.inapp.model.Conversation
import app.inapp.model.DeliveryStatus
import app.inapp.model.InAppEvent
import app.inapp.model.MessageBundle
import app.inapp.model.MessageType
import app.sdk.DateFormatter
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/**
 * The JSON codec of [ChatMessage]: one key per field, dates in ISO 8601, and the attachments
 * (images, locations, forms, ...) read by the [router] from each one's type.
 */
class ChatMessageJson(private val router: InAppMessageRouter) {
    fun toJson(message: ChatMessage): JSONObject {
        // The locale is written under the transactionId key, and fromJson reads it from that same
        // key, so the pair round-trips.
        val json = JSONObject()
            .put("id", message.id)
            .put("userId", message.userId)
            .put("threadId", message.threadId)
            .put("text", message.text)
            .put("type", message.messageType.value)
            .put("transactionId", message.locale)
            .put("status", message.deliveryStatus.code)
            .put("visible", message.visible)
            .put("subject", message.subject)
            .put("content", message.content)
            .put("extras", message.metadata)
            .put("payload", message.payload)
            .put("thread", message.conversation?.toJson())
            .put("event", message.event?.toJson())
            .put("bundle", message.bundle?.toJson())
        // org.json's put drops a key whose value is null, so an unset date leaves no key, and
        // fromJson reads it back as null.
        listOf("createdAt" to message.createdAt, "sentAt" to message.sentAt,
            "deliveredAt" to message.deliveredAt, "readAt" to message.readAt)
            .forEach { (key, date) -> json.put(key, date?.let(DateFormatter::format)) }
        // Only attachments that are ParseResult are written; a null list writes no key and comes
        // back null.
        message.attachments?.let { list ->
            json.put("attachments", JSONArray(list.filterIsInstance<ParseResult>().map { it.toJson() }))
        }
        return json
    }

    fun fromJson(json: JSONObject): ChatMessage = ChatMessage().apply {
        id = json.text("id")
        userId = json.text("userId")
        threadId = json.text("threadId")
        text = json.text("text")
        // A missing or unknown type falls back to MESSAGE.
        messageType = MessageType.fromValue(json.text("type")) ?: MessageType.MESSAGE
        // locale is assigned only when the key holds a value, so otherwise ChatMessage keeps its
        // own default.
        json.text("transactionId")?.let { locale = it }
        // A missing status gives DeliveryStatus.NONE, and below, a missing visible flag gives
        // true.
        deliveryStatus = DeliveryStatus.fromCode(json.optInt("status", DeliveryStatus.NONE.code))
        visible = json.optBoolean("visible", true)
        subject = json.text("subject")
        content = json.text("content")
        metadata = json.optJSONObject("extras") ?: JSONObject()
        payload = json.optJSONObject("payload")
        conversation = json.optJSONObject("thread")?.let(Conversation::create)
        event = json.optJSONObject("event")?.let(InAppEvent::create)
        bundle = json.optJSONObject("bundle")?.let(MessageBundle::create)
        createdAt = json.date("createdAt")
        sentAt = json.date("sentAt")
        deliveredAt = json.date("deliveredAt")
        readAt = json.date("readAt")
        // Entries that are not objects, and entries for which the router returns null, are dropped
        // by mapNotNull.
        attachments = json.optJSONArray("attachments")?.let { array ->
            (0 until array.length()).mapNotNull { i ->
                array.optJSONObject(i)?.let { router.createModel(it.optString("type"), it) }
            }
        }
    }

    /**
     * isNull is true both for an absent key and for JSON null, so either case gives null rather
     * than an empty string or literal text.
     */
    private fun JSONObject.text(key: String): String? = if (isNull(key)) null else optString(key)

    private fun JSONObject.date(key: String): Date? = text(key)?.let(DateFormatter::parse)
}
