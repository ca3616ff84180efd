/*
 * Implements DataParser on top of org.json and AppSettings. build wraps non-blank text in a
 * JSONObject under one key, and parseToken reads three string fields and stores them in
 * AppSettings as a TokenEvent. reset clears the stored session data, and createEmpty returns a new
 * empty object. Key names are rebuilt at call time by decode, which runs a 16-round transform over
 * two-char blocks using four key chars that the companion initializer sets before first use. The
 * companion's counters are shared by all instances and change modulo 128 on each path.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import auth.TokenEvent
import org.json.JSONObject
import app.crypto.AppSettings
import app.store.DataParser
import java.lang.reflect.Method

/**
 * DataParser implementation. It depends on JSONObject & AppSettings.
 */
class JsonPayloadHandler(
    private val session: AppSettings
) : DataParser {

    override fun build(text: String): JSONObject {
        val json = JSONObject()
        // Blank input, whether empty or whitespace only, returns an object with no entries.
        if (!text.isBlank()) {
            branchState = (branchCounter + 125) % 128
            // getPackedPositionType(0L) returns 0, so the key name is 6 chars long.
            val keyLength = 6 - ExpandableListView.getPackedPositionType(0L)
            val key = arrayOfNulls<Any>(1)
            decode("", keyLength, key)
            // putOpt replaces any existing value under the same key. Because text is a non-null
            // String, the entry is always added.
            json.putOpt((key[0] as String).intern(), text)
            branchCounter = (branchState + 85) % 128
        }
        return json
    }

    override fun parseToken(json: JSONObject) {
        val firstLength = 12 - TextUtils.indexOf("", "", 0, 0)
        val firstKey = arrayOfNulls<Any>(1)
        decode("", firstLength, firstKey)
        // optString returns an empty string when a field is missing, so absent tokens reach the
        // TokenEvent as empty strings and no exception is thrown.
        val accessToken: String = json.optString((firstKey[0] as String).intern())
        // For minimum fling velocities below 65536 the shift yields 0, so this key name is 11
        // chars long.
        val secondLength = 11 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val secondKey = arrayOfNulls<Any>(1)
        decode("", secondLength, secondKey)
        val idToken: String = json.optString((secondKey[0] as String).intern())
        val thirdLength = 12 - KeyEvent.getModifierMetaStateMask().toByte()
        val thirdKey = arrayOfNulls<Any>(1)
        decode("", thirdLength, thirdKey)
        val refreshToken: String = json.optString((thirdKey[0] as String).intern())
        // All three values are handed to AppSettings in one TokenEvent, after every key has been
        // read.
        session.storeToken(TokenEvent(true, accessToken, idToken, refreshToken))
        val step = branchCounter + 123
        branchState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The json argument is ignored. Session, keys, tokens and state are cleared in that order,
     * whatever the input.
     */
    override fun reset(json: JSONObject?) {
        branchState = (branchCounter + 3) % 128
        session.clearSession()
        session.clearKeys()
        session.clearTokens()
        session.clearState()
        branchCounter = (branchState + 27) % 128
    }

    /**
     * The text argument is ignored, and each call returns a new, empty JSONObject.
     */
    override fun createEmpty(text: String?): JSONObject {
        val json = JSONObject()
        branchState = (branchCounter + 43) % 128
        return json
    }

    companion object {
        private var keyHigh = '\u0000'
        private var keyLow = '\u0000'
        private var keyMask = '\u0000'
        private var keySalt = '\u0000'
        private var branchCounter = 0
        private var branchState = 1
        private var initCounter = 0
        private var decodeCounter = 0
        private var decodeState = 0
        private var initState = 0

        // 0x9ca38728cd580cb0 as a signed long
        private const val MIX = -0x635c78d732a7f350L
        /**
         * Only the low 16 bits of MIX affect the result, because toInt().toChar() truncates the
         * XORed value to one char.
         */
        private fun mix(c: Char) = (c.code.toLong() xor MIX).toInt().toChar()

        /**
         * Sets the four key chars that decode reads through mix. The values must be in place
         * before any decode call.
         */
        internal fun initKeys() {
            keyHigh = '\u93d3'
            keyLow = '\u0d17'
            keyMask = '\u51c9'
            keySalt = '\ub400'
        }

        /**
         * The companion initializer runs on first access to the companion, so the keys are set
         * before decode can be used.
         */
        init {
            initState = 1
            decodeState = 1
            initKeys()
            initState = (initCounter + 79) % 128
        }

        /** Decodes an obfuscated string constant; the first [length] chars end up in out[0]. */
        private fun decode(encoded: String, length: Int, out: Array<Any?>) {
            decodeCounter = (decodeState + 17) % 128
            val source = encoded.toCharArray()
            val cursor = BlockCursor()
            // result is sized to the whole source, and out[0] then receives only its first length
            // chars. length must therefore not exceed the source size.
            val result = CharArray(source.size)
            cursor.position = 0
            val block = CharArray(2)
            val intType = Int::class.java
            val objectType = Any::class.java
            while (true) {
                val position = cursor.position
                if (position >= source.size) {
                    break
                }
                val step = (decodeState + 29) % 128
                decodeCounter = step
                block[0] = source[position]
                // Each block reads position + 1, so the source must hold an even number of chars.
                block[1] = source[position + 1]
                decodeState = (step + 71) % 128
                var sum = 58224
                var round = 0
                // 16 rounds over the two-char block
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // leftMix and leftShift come from the current left char. The helper combines
                    // them with the right char and keySalt to produce the new right char.
                    val leftMix = (left.code + sum) xor ((left.code shl 4) + mix(keyMask).code)
                    val leftShift = left.code ushr 5
                    val updatedRight = try {
                        val method = ReflectionCache.lookup(-284518367)
                            ?: ReflectionCache.resolve(
                                (50636 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                -16777180 - Color.rgb(0, 0, 0), View.MeasureSpec.getSize(0), 368879195, false,
                                "", arrayOf<Class<*>>(intType, intType, intType, intType)
                            )
                        (method as Method).invoke(null, right.code, leftMix, leftShift, keySalt.code) as Char
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    block[1] = updatedRight
                    val currentLeft = block[0]
                    // The right half is recomputed from the freshly updated right char, so the two
                    // half-steps must run in this order.
                    val rightMix = (updatedRight.code + sum) xor ((updatedRight.code shl 4) + mix(keyHigh).code)
                    val rightShift = updatedRight.code ushr 5
                    val updatedLeft = try {
                        val method = ReflectionCache.lookup(-284518367)
                            ?: ReflectionCache.resolve(
                                ((android.os.Process.myPid() shr 22) + 50636).toChar(),
                                Color.rgb(0, 0, 0) + 16777252, TextUtils.indexOf("", '0') + 1, 368879195, false,
                                "", arrayOf<Class<*>>(intType, intType, intType, intType)
                            )
                        (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, keyLow.code) as Char
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    block[0] = updatedLeft
                    // sum is an Int that steps down by 40503 per round, from 58224 to 58224 - 16 *
                    // 40503 = -589824 after the last round.
                    sum -= 40503
                    round++
                }
                val index = cursor.position
                result[index] = block[0]
                result[index + 1] = block[1]
                // moves the cursor on to the next block
                try {
                    var method = ReflectionCache.lookup(244252862)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = ReflectionCache.resolve(
                            (MotionEvent.axisFromString("") + 50637).toChar(),
                            36 - View.combineMeasuredStates(0, 0),
                            1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            -193380668, false, "", arrayOf<Class<*>>(objectType, objectType)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                decodeCounter = (decodeState + 105) % 128
            }
            // Example: a 6-char key name is taken from the first 6 chars of result, even when the
            // source holds more.
            out[0] = String(result, 0, length)
        }
    }
}
