/*
 * Holds an in-app event's identity, descriptive text, payload, code and action type, converted to
 * and from JSON through static InAppMessageJson methods. The companion also exposes apiExecutor,
 * an Executor backed by the coroutine IO dispatcher and created on first access.
 */
package app.inapp.model

import app.store.JsonSerializable
import com.daltadex.connect.inapp.InAppMessageJson
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

class InAppEvent : JsonSerializable {

    var id: String? = null
    var title: String? = null
    var description: String? = null
    var payload: JSONObject? = null
    var code: String? = null
    var category: String? = null
    var value: String? = null
    /**
     * Defaults to FORM_RESPONSE, the same default InAppAction uses.
     */
    var actionType: ActionType = ActionType.FORM_RESPONSE
    var createdAt: Date? = null

    override fun toJson(): JSONObject = InAppMessageJson.toJson(this)

    companion object Factory {
        val helper: InAppMessageJson by lazy { InAppMessageJson() }
        fun create(json: JSONObject): InAppEvent = InAppMessageJson.fromJson(json)

        /** Runs the in-app requests off the main thread (handed to the in-app components). */
        val apiExecutor: Executor by lazy { Dispatchers.IO.asExecutor() }
    }
}
