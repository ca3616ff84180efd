package app.sdk

import org.json.JSONObject

/** Writes a request's headers as one JSON text, the form the stored request keeps them in (CoreRequestSender). */
object StringEncoder {
    fun encode(values: Map<String, String>): String = JSONObject(values).toString()
}
