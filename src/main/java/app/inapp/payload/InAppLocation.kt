/*
 * Holds a latitude and longitude pair plus an id, and turns them into JSON through one
 * InAppMetricsParser that is built on first use and shared by all instances. The companion also
 * keeps a call counter and a cached memory figure, and sampleTotalMemory updates both in place.
 */
package app.inapp.payload

import com.daltadex.connect.inapp.InAppMetricsParser
import com.daltadex.connect.inapp.ParseResult
import org.json.JSONObject

class InAppLocation: ParseResult {

    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var id: String? = null

    /**
     * The id set through setId is what this class reports as its type.
     */
    override fun getType(): String? = id

    override fun toJson(): JSONObject = getSerializer().toJson(this)

    fun getLatitude(): Double = latitude

    fun getLongitude(): Double = longitude

    fun setId(newValue: String?) {
        id = newValue
    }

    fun setLatitude(newValue: Double) {
        latitude = newValue
    }

    fun setLongitude(newValue: Double) {
        longitude = newValue
    }

    companion object {
        @JvmField
        var callCount: Int = 0

        @JvmField
        var cachedTotalMemory: Int = 0

        private val serializer = lazy { InAppMetricsParser() }
        fun getLocationSerializerLazy(): Lazy<InAppMetricsParser> = serializer

        // Reads the runtime's total memory only once every 5199899 calls and returns the cached value otherwise
        @JvmStatic
        fun sampleTotalMemory(): Int {
            val count = callCount
            // When callCount is 0 the remainder is 0, so the first call reads the runtime. Calls 2
            // through 5199899 return the cache, and call 5199900 reads again.
            val remainder = count % 5199899
            callCount = count + 1
            if (remainder != 0) {
                return cachedTotalMemory
            }
            cachedTotalMemory = Runtime.getRuntime().totalMemory().toInt()
            return cachedTotalMemory
        }

        fun getSerializer(): InAppMetricsParser = getLocationSerializerLazy().value
    }
}
