/*
 * Holds a content block's text, enabled flag, content type and two untyped lists, each starting
 * empty. Serialization uses static InAppContentJson methods rather than the lazy helper instance.
 * The companion also keeps a memory sample in shared counter fields.
 */
package app.inapp.model

import app.store.JsonSerializable
import com.daltadex.connect.inapp.InAppContentJson
import org.json.JSONObject

class InAppContent : JsonSerializable {

    var name: String? = null
    var subtitle: String? = null
    var body: String? = null
    var enabled: Boolean = false
    var label: String? = null
    var contentType: ContentType = ContentType.TEXT
    var items: ArrayList<Any?> = arrayListOf()
    var options: ArrayList<Any?> = arrayListOf()

    override fun toJson(): JSONObject = InAppContentJson.toJson(this)

    companion object Factory {
        var callCounter = 0
        var cachedTotalMemory = 0

        // Refreshes the cached total memory once every 9590293 calls.
        fun sampleMemory(): Int {
            // Call 0 samples memory; the next 9590292 calls return the cached value.
            val index = callCounter % 9590293
            callCounter++
            if (index != 0) return cachedTotalMemory

            // totalMemory is a Long in bytes; toInt keeps only its low 32 bits, so values above
            // Int range wrap.
            cachedTotalMemory = Runtime.getRuntime().totalMemory().toInt()
            return cachedTotalMemory
        }

        val helper: InAppContentJson by lazy { InAppContentJson() }

        fun create(json: JSONObject): InAppContent = InAppContentJson.fromJson(json)
    }
}
