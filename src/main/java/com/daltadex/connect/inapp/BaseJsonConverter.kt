package com.daltadex.connect.inapp

import org.json.JSONObject

/**
 * Base of the in-app payload codecs: [fromJson] reads the payload's type and lets the subclass
 * build the model for it; [toJson] writes the type, and the subclasses add their own fields.
 */
abstract class BaseJsonConverter<T> {
    abstract fun createModel(type: String, json: JSONObject): ParseResult?

    open fun fromJson(json: JSONObject): ParseResult? = createModel(json.optString(TYPE), json)

    open fun toJson(item: T?): JSONObject =
        JSONObject().put(TYPE, (item as? ParseResult)?.getType()?.toString())

    private companion object {
        const val TYPE = "type"
    }
}
