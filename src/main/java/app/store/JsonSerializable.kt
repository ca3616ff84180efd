package app.store

import org.json.JSONObject

/**
 * A model that writes itself as JSON.
 */
interface JsonSerializable {
    fun toJson(): JSONObject
}
