package app.inapp.payload

import com.daltadex.connect.inapp.j0_2
import org.json.JSONException
import org.json.JSONObject

class InAppViewEvent: InAppMessage() {

    /**
     * Stays 0 until setDurationMillis is called.
     */
    private var durationMillis: Long = 0

    @Throws(JSONException::class)
    override fun toJson(): JSONObject = getSerializer().k(this)

    fun getDurationMillis(): Long = durationMillis

    fun setDurationMillis(newValue: Long) {
        durationMillis = newValue
    }

    companion object {
        private val serializer = lazy { j0_2() }
        fun getSerializerLazy(): Lazy<j0_2> = serializer
        fun getSerializer(): j0_2 = getSerializerLazy().value
    }

}
