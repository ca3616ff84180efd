/*
 * Holds an in-app message that also carries an optional bitmap. It turns the message into JSON
 * through one InAppResponseParser, which is built on first use and shared by every instance.
 */
package app.inapp.payload

import android.graphics.Bitmap
import com.daltadex.connect.inapp.InAppResponseParser
import org.json.JSONObject

class InAppImageMessage: InAppMessage() {

    private var bitmap: Bitmap? = null

    override fun toJson(): JSONObject = getSerializer().toJson(this)

    fun getBitmap(): Bitmap? = bitmap

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    companion object {
        private val serializer = lazy { InAppResponseParser() }
        fun getSerializerLazy(): Lazy<InAppResponseParser> = serializer
        fun getSerializer(): InAppResponseParser = getSerializerLazy().value
    }
}
