package app.inapp.payload

import android.graphics.Bitmap
import com.daltadex.connect.inapp.J0_2
import org.json.JSONObject

class InAppImageMessage: InAppMessage() {

    private var bitmap: Bitmap? = null

    /**
     * getSerializer here resolves to this companion, which hides the one in InAppMessage.
     */
    override fun toJson(): JSONObject = getSerializer().m(this)

    fun getBitmap(): Bitmap? = bitmap

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    companion object {
        /**
         * Built once, on the first toJson call.
         */
        private val serializer = lazy { J0_2() }
        fun getSerializerLazy(): Lazy<J0_2> = serializer
        fun getSerializer(): J0_2 = getSerializerLazy().value
    }
}
