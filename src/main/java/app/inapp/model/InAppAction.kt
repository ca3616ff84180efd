/*
 * Holds one action attached to in-app content, defaulting to FORM_RESPONSE with an empty payload.
 * JSON conversion in both directions goes through an InAppActionJson instance that is created on
 * first use.
 */
package app.inapp.model

import app.store.JsonSerializable
import com.daltadex.connect.inapp.InAppActionJson
import org.json.JSONObject

class InAppAction : JsonSerializable {

    var id: String? = null
    var title: String? = null
    var actionType: ActionType = ActionType.FORM_RESPONSE
    var url: String? = null
    var value: String? = null
    var payload: JSONObject = JSONObject()

    override fun toJson(): JSONObject = helper.toJson(this)

    companion object Factory {
        val helper: InAppActionJson by lazy { InAppActionJson() }
        fun create(json: JSONObject): InAppAction = helper.fromJson(json)
    }
}
