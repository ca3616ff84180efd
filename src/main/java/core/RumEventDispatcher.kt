package core

import app.agent.SessionInformationState
import org.json.JSONObject

/**
 * Turns RUM events into the JSON the beacon carries and hands each one to [send] (the beacon's
 * event queue). The caller has checked sessionInformationState before sending.
 */
class RumEventDispatcher(private val send: (JSONObject) -> Unit) {

    fun sendStartupEvent(
        properties: JSONObject,
        startTime: Long,
        duration: Long,
        sessionInformationState: SessionInformationState,
    ) {
        val event = JSONObject(properties.toString())
        event.put("start_time", startTime)
        event.put("duration", duration)
        send(event)
    }
}
