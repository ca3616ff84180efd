/*
 * Groups a title with an untyped, initially empty item list; toJson and create call JsonMapper
 * statically, not through the lazy helper instance.
 */
package app.inapp.model

import app.store.JsonSerializable
import com.daltadex.connect.inapp.JsonMapper
import org.json.JSONObject

class MessageBundle : JsonSerializable {

    var title: String? = null
    var items: ArrayList<Any?> = arrayListOf()

    override fun toJson(): JSONObject = JsonMapper.toJson(this)

    companion object Factory {
        val helper: JsonMapper by lazy { JsonMapper() }
        fun create(json: JSONObject): MessageBundle = JsonMapper.fromJson(json)
    }
}
