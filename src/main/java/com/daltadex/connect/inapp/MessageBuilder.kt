/*
 * Picks a parser by MessageType. FORM data goes to the ClientConfigParser and GENERIC data to the
 * InAppMessageParser, and either result is returned unchanged, null included.
 */
package com.daltadex.connect.inapp

import com.daltadex.connect.inapp.InAppModels.InAppMessage
import com.daltadex.connect.inapp.InAppModels.MessageType
import org.json.JSONObject

/**
 * Main message builder that delegates to appropriate parser based on message type.
 */
class MessageBuilder(
    private val formRenderer: ClientConfigParser,
    private val genericRenderer: InAppMessageParser
) : AbstractMessageParser<InAppMessage>() {
    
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
    ): InAppMessage? {
        // Because the when is used as an expression, it must cover every MessageType case, so
        // adding a type breaks compilation until a branch exists. The delegates receive only
        // messageData.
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
