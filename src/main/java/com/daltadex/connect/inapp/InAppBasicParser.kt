/*
 * Builds a plain InAppMessage from the type, id, timestamp and url passed to buildMessage,
 * converting the url with StringHelper.toUrl and never reading json.
 */
package com.daltadex.connect.inapp

import app.inapp.payload.InAppMessage
import app.sdk.StringHelper
import org.json.JSONObject

class InAppBasicParser : InAppMessageConverter<InAppMessage>() {
    override fun buildMessage(type: String, id: String, timestamp: Long, url: String, json: JSONObject): InAppMessage {
        val message: InAppMessage = InAppMessage()
        message.setType(type)
        message.setId(id)
        message.setTimestamp(timestamp)
        message.setUrl(StringHelper.toUrl(url))
        return message
    }
}
