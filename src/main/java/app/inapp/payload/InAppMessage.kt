/*
 * Base in-app message with an id, a timestamp, a URL and a type, whose accessors subclasses can
 * override. Its toJson goes through one InAppBasicParser that is built lazily and shared by all
 * instances. Each subclass declares its own companion serializer and overrides toJson, so the
 * subclass serializer is used in place of this one.
 */
package app.inapp.payload

import com.daltadex.connect.inapp.InAppBasicParser
import java.net.URL
import com.daltadex.connect.inapp.ParseResult
import org.json.JSONException
import org.json.JSONObject

open class InAppMessage: ParseResult {
    /**
     * Returns whatever setType stored, or null if it was never called.
     */
    override fun getType(): String? = type


    private var id: String? = null
    private var timestamp: Long = 0
    private var url: URL? = null
    private var type: String? = null

    @Throws(JSONException::class)
    override fun toJson(): JSONObject = getSerializer().toJson(this)

    open fun getId(): String? = id

    open fun getTimestamp(): Long = timestamp

    open fun getUrl(): URL? = url

    open fun setType(newValue: String?) {
        type = newValue
    }

    open fun setId(newValue: String?) {
        id = newValue
    }

    open fun setTimestamp(newValue: Long) {
        timestamp = newValue
    }

    open fun setUrl(newValue: URL?) {
        url = newValue
    }

    companion object {
        private val serializer = lazy { InAppBasicParser() }

        fun getSerializerLazy(): Lazy<InAppBasicParser> = serializer

        fun getSerializer(): InAppBasicParser = getSerializerLazy().value
    }

}
