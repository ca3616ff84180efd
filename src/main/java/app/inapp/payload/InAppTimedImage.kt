/*
 * Timed image message that adds a display duration in milliseconds and an optional bitmap to the
 * base message fields. Its toJson resolves to this class's own companion, so it uses a shared,
 * lazily built InAppMessageJsonMapper instead of the base parser.
 */
package app.inapp.payload

import android.graphics.Bitmap
import com.daltadex.connect.inapp.InAppMessageJsonMapper
import org.json.JSONException
import org.json.JSONObject

class InAppTimedImage: InAppMessage() {

    /**
     * Stays 0 until setDurationMillis is called.
     */
    private var durationMillis: Long = 0
    private var bitmap: Bitmap? = null

    @Throws(JSONException::class)
    override fun toJson(): JSONObject = getSerializer().toJson(this)

    fun getDurationMillis(): Long = durationMillis

    fun getBitmap(): Bitmap? = bitmap

    fun setDurationMillis(newValue: Long) {
        durationMillis = newValue
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    companion object {
        private val serializer = lazy { InAppMessageJsonMapper() }
        fun getSerializerLazy(): Lazy<InAppMessageJsonMapper> = serializer

        fun getSerializer(): InAppMessageJsonMapper = getSerializerLazy().value
    }
}
