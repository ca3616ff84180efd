/*
 * Converts InAppAction to and from JSON, one key per field, with the action type stored by its
 * value. Reading turns missing or empty strings into null, an unknown type into FORM_RESPONSE and
 * a missing payload into an empty object.
 */
package com.daltadex.connect.inapp

import app.inapp.model.ActionType
import app.inapp.model.InAppAction
import org.json.JSONObject

/**
 * The JSON codec of [InAppAction]: one key per field, the action type by its value.
 */
class InAppActionJson {
    fun toJson(action: InAppAction): JSONObject = JSONObject()
        .put("id", action.id)
        .put("title", action.title)
        .put("type", action.actionType.value)
        .put("url", action.url)
        .put("value", action.value)
        .put("payload", action.payload)

    fun fromJson(json: JSONObject): InAppAction = InAppAction().apply {
        // optString gives an empty string for an absent key, and ifEmpty maps that to null.
        id = json.optString("id").ifEmpty { null }
        title = json.optString("title").ifEmpty { null }
        actionType = ActionType.fromValue(json.optString("type")) ?: ActionType.FORM_RESPONSE
        url = json.optString("url").ifEmpty { null }
        value = json.optString("value").ifEmpty { null }
        payload = json.optJSONObject("payload") ?: JSONObject()
    }
}
