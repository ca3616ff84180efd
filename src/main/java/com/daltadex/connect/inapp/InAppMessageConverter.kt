/*
 * Converts in-app message models to and from JSON on top of BaseJsonConverter. createModel passes
 * through parseMessage, which reads an id string, a timestamp and a url under keys produced by
 * decode, then hands them with the raw JSON to the subclass's buildMessage. toJson extends the
 * parent's JSON with the same three fields taken from the model. All keys come from decode, which
 * derives characters from the companion key through two reflectively loaded methods and writes the
 * string into a one-element array. Companion counters, shared by every instance, are advanced on
 * each call and pick branches that throw.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.inapp.payload.InAppMessage
import java.lang.reflect.Method
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

abstract class InAppMessageConverter<T : InAppMessage> : BaseJsonConverter<T>() {

    final override fun createModel(type: String, json: JSONObject): ParseResult {
        // The message is returned only when buildState + 7 is even; an odd sum throws
        // NullPointerException instead.
        buildState = (parseState + 47) % 128
        val message = parseMessage(type, json)
        val next = buildState + 7
        parseState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return message
    }

    private fun parseMessage(type: String, json: JSONObject): T {
        buildState = (parseState + 123) % 128

        val idKeyOut = arrayOfNulls<Any>(1)
        // Color.red(0) is 0, so the seed passed here is 1.
        decode("", 1 - Color.red(0), idKeyOut)
        // optString yields an empty string and optLong yields 0 when the key is absent, so missing
        // fields do not throw.
        val id = json.optString((idKeyOut[0] as String).intern())
        val timestampKeyOut = arrayOfNulls<Any>(1)
        decode("", Color.green(0) + 1, timestampKeyOut)
        val timestamp = json.optLong((timestampKeyOut[0] as String).intern())
        val urlKeyOut = arrayOfNulls<Any>(1)
        decode("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1, urlKeyOut)
        val url = json.optString((urlKeyOut[0] as String).intern())

        val message = buildMessage(type, id, timestamp, url, json)
        parseState = (buildState + 61) % 128
        return message
    }

    /**
     * 由子类根据解析出的字段建立该消息格式的对象
     */
    abstract fun buildMessage(type: String, id: String, timestamp: Long, url: String, json: JSONObject): T

    @Throws(JSONException::class)
    override fun toJson(model: T?): JSONObject {
        // Passing a null value to JSONObject.put removes the mapping, so a null model leaves these
        // three keys out.
        val json = super.toJson(model)
        val minVolume = AudioTrack.getMinVolume()
        val idKeyOut = arrayOfNulls<Any>(1)
        // The seed is 1 minus the sign of getMinVolume, which is 0.0f, giving 1.
        decode("", 1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), idKeyOut)
        val idKey = (idKeyOut[0] as String).intern()
        var url: URL? = null
        val id: String?
        if (model != null) {
            // With an even sum the 46 / 0 division throws ArithmeticException after the id is
            // read, so only an odd sum reaches json.put.
            val next = parseState + 47
            buildState = next % 128
            if (next % 2 == 0) {
                id = model.getId()
                46 / 0
            } else {
                id = model.getId()
            }
        } else {
            id = null
        }
        json.put(idKey, id)

        val timestampKeyOut = arrayOfNulls<Any>(1)
        // Thread priorities run from -20 to 19, so (priority + 20) shr 6 is always 0 and the seed
        // is 1.
        decode("", 1 - ((Process.getThreadPriority(0) + 20) shr 6), timestampKeyOut)
        json.put((timestampKeyOut[0] as String).intern(), model?.getTimestamp())

        val urlKeyOut = arrayOfNulls<Any>(1)
        // The tap timeout is far below 65536 ms, so the shift gives 0 and the seed is 1.
        decode("", 1 - (ViewConfiguration.getTapTimeout() shr 16), urlKeyOut)
        val urlKey = (urlKeyOut[0] as String).intern()
        if (model != null) {
            val next = buildState + 31
            parseState = next % 128
            if (next % 2 != 0) {
                url = model.getUrl()
                63 / 0
            } else {
                url = model.getUrl()
            }
        }
        json.put(urlKey, url)
        return json
    }

    companion object {
        /**
         * Set by initKey when the companion loads, before any decode call reads it.
         */
        private var key: Long = 0L

        // 控制流程用的状态计数
        private var parseState = 0
        private var buildState = 1
        private var initSeed = 1
        private var decodeState = 0
        private var decodeSeed = 1
        private var initState = 0

        init {
            initKey()
            View.MeasureSpec.makeMeasureSpec(0, 0)
            ViewConfiguration.getScrollBarFadeDuration()
            SystemClock.currentThreadTimeMillis()
            initState = (initSeed + 123) % 128
        }

        @JvmStatic
        internal fun initKey() {
            key = 109695004550288819L
        }

        /**
         * 解出加密的字符串，结果写入 out[0]
         */
        @JvmStatic
        private fun decode(text: String?, seed: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (text != null) {
                // decodeSeed is never reassigned, so next is 12, which is even, and the throw is
                // skipped.
                val next = decodeSeed + 11
                decodeState = next % 128
                if (next % 2 != 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val state = DecodeState()
            // The first four prepared characters act as a repeating mask, so decoding starts at
            // position 4.
            val decoded = DecodeState.prepare(key xor 0x314dc3442956cf92L, chars, seed)
            state.position = 4
            while (state.position < decoded.size) {
                val index = state.position
                val offset = index - 4
                state.step = offset
                // Each character is xored with the mask character at index % 4; for example, index
                // 9 uses decoded[1].
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val currentKey = key
                try {
                    // The method is taken from ReflectionCache and loaded only on a miss; it maps
                    // the mixed value, offset and key to the output character.
                    var method = ReflectionCache.lookup(-1422643156)
                    if (method == null) {
                        val longType = Long::class.javaPrimitiveType!!
                        method = ReflectionCache.load(
                            (Process.myPid() shr 22) + 37,
                            View.MeasureSpec.getSize(0).toChar(),
                            Color.rgb(0, 0, 0) + 16777216,
                            -1007926444, false, "",
                            arrayOf<Class<*>>(longType, longType, longType)
                        )
                    }
                    decoded[index] = (method as Method).invoke(null, mixed, offset.toLong(), currentKey) as Char
                } catch (e: Throwable) {
                    // The cause is rethrown so that the exception raised inside the invoked method
                    // surfaces instead of its reflective wrapper.
                    throw e.cause ?: e
                }
                try {
                    // The loop advances only through this call, because nothing else in the loop
                    // changes state.position.
                    var method = ReflectionCache.lookup(-490422410)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = ReflectionCache.load(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 37,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            View.resolveSizeAndState(0, 0, 0), -1977824242, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four mask characters are dropped from the result.
            val result = String(decoded, 4, decoded.size - 4)
            // 1 + 71 is 72, which is even, so out[0] is always written.
            val next = decodeSeed + 71
            decodeState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = result
        }
    }
}
