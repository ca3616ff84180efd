package com.daltadex.connect.inapp

import org.json.JSONObject

/**
 * One parsed in-app payload: its type and its JSON form.
 */
interface ParseResult {
    fun getType(): Any?

    fun toJson(): JSONObject
}
