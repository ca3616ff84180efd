package app.inapp.payload

import android.graphics.Bitmap
import com.daltadex.connect.inapp.A_2
import org.json.JSONException
import org.json.JSONObject

class InAppTimedImage: InAppMessage() {

    /**
     * Both fields keep their defaults, 0 and null, until set.
     */
    private var durationMillis: Long = 0
    private var bitmap: Bitmap? = null

    @Throws(JSONException::class)
    override fun toJson(): JSONObject = getSerializer().m(this)

    fun getDurationMillis(): Long = durationMillis

    fun getBitmap(): Bitmap? = bitmap

    fun setDurationMillis(newValue: Long) {
        durationMillis = newValue
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    companion object {
        private val serializer = lazy { A_2() }
        fun getSerializerLazy(): Lazy<A_2> = serializer

        fun getSerializer(): A_2 = getSerializerLazy().value
    }
}
