package app.store

import org.json.JSONObject

/** Takes the data a server answer carries, for the SDK's listeners. */
interface EventSink {
    fun publish(data: JSONObject)
}
