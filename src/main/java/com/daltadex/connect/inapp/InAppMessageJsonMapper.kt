/*
 * Converts InAppTimedImage messages to and from JSONObject, adding a Base64 bitmap field and a
 * duration field to what the base converter handles. Neither field name is written out: each is
 * rebuilt at call time by decryptString from numbers derived from Android platform values, then
 * interned. fromJson goes through parseJson, which lets the base class parse the common fields and
 * then reads the two extra ones. toJson goes through messageToJson, which starts from the base
 * JSON and adds them. The companion's static counters are rewritten modulo 128 by most methods,
 * and several methods branch on their parity, in some cases throwing NullPointerException instead
 * of returning.
 */
package com.daltadex.connect.inapp

import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import org.json.JSONObject
import app.inapp.payload.InAppMessage
import app.inapp.payload.InAppTimedImage
import app.sdk.StringHelper
import java.lang.reflect.Method

/**
 * Mapper class for InApp messages.
 */
class InAppMessageJsonMapper : InAppMessageConverter<InAppTimedImage>() {

    /**
     * The cast changes nothing because data already has this type; the result comes from
     * messageToJson.
     */
    override fun toJson(data: InAppTimedImage?): JSONObject {
        stateT = (stateS + 25) % 128
        val json = messageToJson(data as InAppTimedImage?)
        stateT = (stateS + 39) % 128
        return json
    }

    /**
     * To parse the InApp payload.
     *
     * @param json Object: JSONObject
     * @return BaseMessage?
     */
    override fun fromJson(json: JSONObject): ParseResult? {
        // The parity of stateT + 1 picks the path. With stateT at its initial 1, check is 2, so
        // parseJson runs once and its result is returned; an odd check runs parseJson and then
        // throws.
        val check = stateT + 1
        stateS = check % 128
        if (check % 2 != 0) {
            parseJson(json)
            throw NullPointerException()
        }
        return parseJson(json)
    }

    /**
     * To Build the message.
     *
     * @param id Object: String
     * @param type: String
     * @param timestamp: Long
     * @param url: String
     * @param data: JSONObject
     * @return InAppMessage
     */
    override fun buildMessage(
        id: String, type: String, timestamp: Long, url: String, data: JSONObject,
    ): InAppTimedImage {
        // With stateT at 1, stateS becomes 92 and check becomes 153, which is odd, so the built
        // message is returned. An even check throws after the message has been built.
        stateS = (stateT + 91) % 128
        val timed = newInAppMessage(id, type, timestamp, url, data)
        val check = stateS + 61
        stateT = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return timed
    }

    /**
     * To Parse the json payload.
     *
     * @param json: JSONObject
     * @return InAppTimedImage?
     */
    fun parseJson(json: JSONObject): InAppTimedImage? {
        // A null result from the base parser ends here with null, so the bitmap and duration are
        // only read for a message that already parsed.
        val message = super.fromJson(json) as InAppTimedImage?
        if (message != null) {
            stateT = (stateS + 35) % 128
            // Each shift yields 0 for platform values below 65536, so tag is 253 and size is 7.
            // Attempts is 3 minus the sign of the maximum volume, which gives 2 for a positive
            // volume.
            val bitmapTag = (ViewConfiguration.getTapTimeout() shr 16) + 253
            val maxVolume = AudioTrack.getMaxVolume()
            val bitmapAttempts = 3 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val bitmapSize = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 7
            val bitmapKey = arrayOfNulls<Any>(1)
            decryptString(bitmapTag, bitmapAttempts, true, "", bitmapSize, bitmapKey)
            // optString returns an empty string when the key is absent, so the decoder always
            // receives a non-null string.
            val encoded = json.optString((bitmapKey[0] as String).intern())
            message.setBitmap(Base64BitmapDecoder.decodeBase64(encoded))
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val durationTag = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 250
            val durationAttempts = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4
            val durationSize = (ViewConfiguration.getFadingEdgeLength() shr 16) + 8
            val durationKey = arrayOfNulls<Any>(1)
            decryptString(durationTag, durationAttempts, true, "", durationSize, durationKey)
            // optLong yields 0 when the duration key is missing or not numeric.
            message.setDurationMillis(json.optLong((durationKey[0] as String).intern()))
            return message
        }
        stateS = (stateT + 57) % 128
        return null
    }

    /**
     * InAppMessage to JsonObject format.
     *
     * @param msg: InAppTimedImage
     * @return JSONObject
     */
    fun messageToJson(msg: InAppTimedImage?): JSONObject {
        // The base converter supplies the common fields, and this method appends the bitmap and
        // duration to that same object.
        val json = super.toJson(msg)
        val bitmapTag = 253 - TextUtils.indexOf("", "")
        // A child position packs with the type bit set, so the value is negative and attempts is 1
        // - (-1) = 2, matching parseJson.
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val bitmapAttempts = 1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val bitmapSize = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 7
        val bitmapKey = arrayOfNulls<Any>(1)
        decryptString(bitmapTag, bitmapAttempts, true, "", bitmapSize, bitmapKey)
        val bitmapName = (bitmapKey[0] as String).intern()
        var duration: Long? = null
        val bitmap = msg?.getBitmap()
        val encoded: String?
        if (bitmap != null) {
            // The parity of stateS + 45 picks the JPEG quality. With stateS at 0, check is 45,
            // which is odd, so quality is 50; an even check gives 96.
            val check = stateS + 45
            stateT = check % 128
            val format: Bitmap.CompressFormat
            val quality: Int
            if (check % 2 == 0) {
                format = Bitmap.CompressFormat.JPEG
                quality = 96
            } else {
                format = Bitmap.CompressFormat.JPEG
                quality = 50
            }
            encoded = encodeBitmapToBase64(bitmap, format, quality)
        } else {
            encoded = null
        }
        // In org.json, putting a null value removes the key, so a message without a bitmap
        // produces no bitmap field at all.
        json.put(bitmapName, encoded)
        val durationTag = 250 - KeyEvent.getModifierMetaStateMask().toByte()
        // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so attempts is 4. That equals the 4 used
        // by parseJson when the drawing cache size is below 16 MiB.
        val durationAttempts = Color.rgb(0, 0, 0) + 16777220
        // For fling velocities below 65536 this gives 8, the same size that parseJson derives from
        // the fading edge length.
        val durationSize = 8 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val durationKey = arrayOfNulls<Any>(1)
        decryptString(durationTag, durationAttempts, true, "", durationSize, durationKey)
        val durationName = (durationKey[0] as String).intern()
        if (msg != null) {
            duration = msg.getDurationMillis()
        } else {
            stateS = (stateT + 53) % 128
        }
        // When msg is null the duration stays null, so this put removes the duration key instead
        // of writing it.
        json.put(durationName, duration)
        return json
    }

    /**
     * Companion object.
     *
     * @property cachedCounter Number of calls made to [getMaxMemory].
     * @property cachedMaxMemory The max memory last read by [getMaxMemory].
     */
    companion object {

        // Key mixed into each character of an obfuscated string.
        private var cipherKey = 0

        // Counters that only drive opaque branches.
        private var stateS = 0
        private var stateT = 1
        private var stateV = 1
        private var stateW = 0
        private var stateX = 1
        private var stateU = 0

        var cachedCounter = 0
        var cachedMaxMemory = 0

        /**
         * initCipherKey must run first, because decryptString reads cipherKey for every character.
         * The platform calls' results are discarded. With stateV at 1, check is 44, which is even,
         * so initialization completes without throwing.
         */
        init {
            initCipherKey()
            ExpandableListView.getPackedPositionType(0L)
            Process.myPid()
            View.MeasureSpec.getMode(0)
            SystemClock.uptimeMillis()
            TextUtils.getCapsMode("", 0, 0)
            ViewConfiguration.getScrollBarSize()
            val check = stateV + 43
            stateU = check % 128
            if (check % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Sets the key that decryptString passes to its per-character reflected call.
         */
        internal fun initCipherKey() {
            cipherKey = -302444455
        }

        /**
         * Build InAppMessage
         *
         * @param id: String
         * @param type: String
         * @param timestamp: Long
         * @param url: String
         * @param data: JSONObject
         * @return InAppTimedImage
         */
        private fun newInAppMessage(
            id: String, type: String, timestamp: Long, url: String, data: JSONObject,
        ) : InAppTimedImage {
            val timed = InAppTimedImage().apply {
                this.setId(id)
                this.setType(type)
                this.setTimestamp(timestamp)
                // The raw url string is converted through StringHelper.toUrl before being stored.
                this.setUrl(StringHelper.toUrl(url))
            }
            stateT = (stateS + 61) % 128
            return timed
        }

        /**
         * Decodes an obfuscated string into [buffer] at index 0: every character is shifted by [tag]
         * and mixed with the key, then the result is rotated by [attempts] and, if [multiply] is set,
         * reversed.
         */
        private fun decryptString(tag: Int, attempts: Int, multiply: Boolean, value: String?, size: Int, buffer: Array<Any?>) {
            // Each source character is shifted by tag and then passed with cipherKey to a static
            // method that is found by numeric id in MethodCache and loaded on a miss.
            val stringChars: CharArray? = value?.toCharArray()
            val state = CipherState()
            var charBuffer = CharArray(size)
            state.index = 0
            while (state.index < size) {
                val position = state.index
                state.current = stringChars!![position]
                val shifted = (tag + state.current.code).toChar()
                charBuffer[position] = shifted
                val keyMask = cipherKey
                charBuffer[position] = try {
                    var method = MethodCache.lookup(-1954068100)
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodCache.load(
                            38 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            Color.alpha(0),
                            -480298492,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, shifted.code, keyMask) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the target's exceptions, so the underlying cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
                // The loop body never increments state.index itself, so each step's progress
                // depends on this reflected call updating the state.
                try {
                    var method = MethodCache.lookup(-1155142531)
                    if (method == null) {
                        method = MethodCache.load(
                            KeyEvent.normalizeMetaState(0) + 37,
                            (AndroidCharacter.getMirror('0').code - 48).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 1,
                            -738353403,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Rotates left by attempts. For example, with size 7 and attempts 2, "abcdefg" becomes
            // "cdefgab": the first two characters are copied to the tail and the rest shift to the
            // front. attempts must not exceed size, or arraycopy throws.
            if (attempts > 0) {
                state.rotation = attempts
                val rotatedBuffer = CharArray(size)
                System.arraycopy(
                    charBuffer,
                    0,
                    rotatedBuffer,
                    0,
                    size
                )
                System.arraycopy(
                    rotatedBuffer,
                    0,
                    charBuffer,
                    size - state.rotation,
                    state.rotation
                )
                System.arraycopy(
                    rotatedBuffer,
                    state.rotation,
                    charBuffer,
                    0,
                    size - state.rotation
                )
                stateW = (stateX + 9) % 128
            }
            // On the odd branch, each position takes its mirror character, so with size 7, index 0
            // receives index 6. Here too, advancing state.index is left to the reflected call.
            if (multiply) {
                val reversedVal = CharArray(size)
                state.index = 0
                while (state.index < size) {
                    val idx = state.index
                    val check = stateW + 65
                    stateX = check % 128
                    if (check % 2 == 0) {
                        reversedVal[idx] = charBuffer[size / idx]
                        try {
                            var method = MethodCache.lookup(-1155142531)
                            if (method == null) {
                                method = MethodCache.load(
                                    Color.red(0) + 37,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                    ViewConfiguration.getFadingEdgeLength() shr 16,
                                    -738353403,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        reversedVal[idx] = charBuffer[size - idx - 1]
                        try {
                            var method = MethodCache.lookup(-1155142531)
                            if (method == null) {
                                val priorityShift = 37 - ((Process.getThreadPriority(0) + 20) shr 6)
                                val complexFloat = TypedValue.complexToFloat(0)
                                method = MethodCache.load(
                                    priorityShift,
                                    (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1).toChar(),
                                    ViewConfiguration.getScrollBarSize() shr 8,
                                    -738353403,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The reversed copy replaces the working buffer, so the decoded string is built
                // from it.
                charBuffer = reversedVal
            }
            val decoded = String(charBuffer)
            val check = stateW + 47
            stateX = check % 128
            // The decoded string reaches buffer[0] only when stateW + 47 is odd; otherwise the
            // call throws and the caller's cast of buffer[0] never runs.
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            buffer[0] = decoded
        }

        /**
         * The maximum memory allocated to the application by the operating system in bytes,
         * read again once every 5462021 calls.
         */
        fun getMaxMemory(): Int {
            // Counter 0 takes a fresh reading, and the next 5462020 calls return the cached value.
            // Runtime.maxMemory returns Long.MAX_VALUE when there is no limit, and toInt turns
            // that into -1.
            val callNumber = cachedCounter
            val remainder = callNumber % 5462021
            cachedCounter = callNumber + 1
            if (remainder != 0) {
                return cachedMaxMemory
            }
            cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
            return cachedMaxMemory
        }

    }

}
