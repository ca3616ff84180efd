package app.store

import org.json.JSONObject

/** Reads the core's server answers into its stored session and builds the JSON handed back (JsonPayloadHandler implements it). */
interface DataParser {
    fun build(text: String): JSONObject

    fun parseToken(json: JSONObject)

    fun reset(json: JSONObject?)

    fun createEmpty(text: String?): JSONObject
}
