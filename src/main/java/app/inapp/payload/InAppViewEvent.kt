/*
 * View event message that adds a duration in milliseconds to the base message fields. It turns the
 * event into JSON through one InAppRecordParser, which is created on first use and shared by all
 * instances.
 */
package app.inapp.payload

import com.daltadex.connect.inapp.InAppRecordParser
import org.json.JSONException
import org.json.JSONObject

class InAppViewEvent: InAppMessage() {

    private var durationMillis: Long = 0

    @Throws(JSONException::class)
    override fun toJson(): JSONObject = getSerializer().toJson(this)

    fun getDurationMillis(): Long = durationMillis

    fun setDurationMillis(newValue: Long) {
        durationMillis = newValue
    }

    companion object {
        private val serializer = lazy { InAppRecordParser() }
        fun getSerializerLazy(): Lazy<InAppRecordParser> = serializer
        fun getSerializer(): InAppRecordParser = getSerializerLazy().value
    }

}
