package com.daltadex.connect.inapp

import messages.InAppMessage
import messages.MessageType
import org.json.JSONObject
import parsing.ParseResult

/**
 * Main message builder that delegates to appropriate parser based on message type.
 */
internal class MessageBuilder(
    private val formRenderer: InAppRecordParser2,
    private val genericRenderer: InAppMessageParser
) : AbstractInAppParser() {
    
    override fun fromJson(json: JSONObject): ParseResult? {
        return null
    }
    
    /**
     * Build message based on type.
     */
    override fun buildMessage(
        messageId: String,
        providerMessageId: String,
        messageType: MessageType,
        token: String,
        messageData: JSONObject
    ): InAppMessage {
        return when (messageType) {
            MessageType.FORM -> {
                formRenderer.parseRecord(messageData)
            }
            
            MessageType.GENERIC -> {
                genericRenderer.parseMessage(messageData)
            }
        }
    }
}
