/*
 * Describes a GET request with no cacheability, an empty parameter map and no JSON body, whose URL
 * is built when getUrl runs. The URL joins a decoded leading string, the constructor's prefix, a
 * decoded trailing string and the formatted date, which is empty when the date is null. The
 * decoded strings come from decode, which maps a character grid (keyChars) and a width source
 * (keyChar) through methods looked up by MethodResolver, then substitutes character pairs by their
 * grid positions and applies an XOR pass. The companion's counter fields are shared by every
 * instance, and each method reads and rewrites them.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.sdk.DateFormatter
import network.HttpMethod
import network.RequestSpec
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.Date

class SignedUrlRequest(private val prefix: String, private val timestamp: Date?) :
    RequestSpec {
    /**
     * Builds a new empty LinkedHashMap on each call, so this spec adds no request parameters.
     */
    override fun getParams(): Map<*, *> {
        val map = LinkedHashMap<Any?, Any?>()
        val step = callState + 105
        callSeed = step % 128
        if (step % 2 == 0) {
            // Opaque branch: throws ArithmeticException when taken.
            val unused = 52 / 0
        }
        return map
    }

    override fun isCacheable(): Boolean {
        callSeed = (callState + 123) % 128
        return false
    }

    /**
     * When this returns, the result is null, so the request carries no JSON body.
     */
    override fun getBody(): JSONObject? {
        val step = callState + 119
        callSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return null
    }

    override fun getMethod(): HttpMethod {
        callState = (callSeed + 31) % 128
        val method = HttpMethod.GET
        val step = callState + 125
        callSeed = step % 128
        if (step % 2 == 0) {
            val unused = 10 / 0
        }
        return method
    }

    /**
     * The URL is rebuilt on every call from the constructor values; nothing is cached.
     */
    override fun getUrl(): String {
        val step = callSeed + 103
        callState = step % 128
        if (step % 2 != 0) {
            buildTag(prefix, timestamp)
            throw NullPointerException()
        }
        return buildTag(prefix, timestamp)
    }

    companion object {
        // Branch counters driving the obfuscator's opaque predicates.
        private var callState = 0
        private var callSeed = 1
        private var initSeed = 1
        private var decodeState = 0
        private var decodeSeed = 1
        private var initState = 0

        /**
         * Grid of characters read row by row with rows of width characters; a null grid skips the
         * per-character conversion in decode.
         */
        private var keyChars: CharArray? = null
        /**
         * Passed through the resolved conversion method to produce the grid width used in decode.
         */
        private var keyChar = '\u0000'

        /**
         * Runs when the companion is first loaded, so keyChars and keyChar are set before buildTag
         * can call decode.
         */
        init {
            initKeys()
            val step = initSeed + 11
            initState = step % 128
            if (step % 2 != 0) {
                val unused = 56 / 0
            }
        }

        /** Decodes an obfuscated string with the character grid and stores the result in [out]. */
        private fun decode(input: String, size: Int, shift: Byte, out: Array<Any?>) {
            val entry = decodeSeed + 3
            decodeState = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            // CharState carries the current index, the current pair of characters and their rows
            // and columns. It is passed to the reflectively invoked helpers, and decode reads
            // those row and column fields from it afterwards.
            val source = input.toCharArray()
            val state = CharState()
            var table = keyChars
            val intType = Int::class.java
            // Each grid character is passed through the method found under ID 317205544.
            // MethodResolver.resolve is called only when nothing is cached yet. The converted
            // array then replaces the grid for the rest of this call.
            if (table != null) {
                val length = table.size
                val converted = CharArray(length)
                var index = 0
                while (index < length) {
                    val step = decodeState + 105
                    decodeSeed = step % 128
                    if (step % 2 == 0) {
                        val code = table[index]
                        val value = try {
                            val method = MethodResolver.cached(317205544) ?: run {
                                val resolverChar = (ImageFormat.getBitsPerPixel(0) + 50637).toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                MethodResolver.resolve(
                                    resolverChar,
                                    (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 35,
                                    if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1,
                                    -400682414,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(intType),
                                )
                            }
                            (method as Method).invoke(null, code.code) as Char
                        } catch (t: Throwable) {
                            // Reflection wraps exceptions thrown inside the invoked method, so
                            // rethrowing the cause gives callers that exception rather than the
                            // wrapper.
                            throw t.cause ?: t
                        }
                        converted[index] = value
                        // Opaque branch: throws ArithmeticException when taken.
                        index %= 0
                        continue
                    }
                    val code = table[index]
                    val value = try {
                        val method = MethodResolver.cached(317205544)
                            ?: MethodResolver.resolve(
                                (KeyEvent.keyCodeFromString("") + 50636).toChar(),
                                View.getDefaultSize(0, 0) + 36,
                                View.combineMeasuredStates(0, 0),
                                -400682414,
                                false,
                                "",
                                arrayOf<Class<*>>(intType),
                            )
                        (method as Method).invoke(null, code.code) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    converted[index] = value
                    index++
                }
                table = converted
            }
            // Row length of the grid: keyChar goes through the same conversion method as the grid
            // characters, and its code becomes width, so position = row * width + column.
            val width = try {
                val method = MethodResolver.cached(317205544)
                (((method ?: MethodResolver.resolve(
                    (50636 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    35 - MotionEvent.axisFromString(""),
                    View.resolveSizeAndState(0, 0, 0),
                    -400682414,
                    false,
                    "",
                    arrayOf<Class<*>>(intType),
                )) as Method).invoke(null, keyChar.code) as Char).code
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val result = CharArray(size)
            val pairEnd: Int
            // With an odd size, the last character has no partner and is decoded alone by
            // subtracting shift. For example, size 5 gives pairEnd 4: position 4 is shifted, and
            // pairs (0,1) and (2,3) use the grid. Size 4 gives pairEnd 4 and four paired
            // characters.
            if (size % 2 != 0) {
                pairEnd = size - 1
                result[pairEnd] = (source[pairEnd].code - shift).toChar()
            } else {
                pairEnd = size
            }
            // At least one full pair is needed before the pair loop runs.
            if (pairEnd > 1) {
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= pairEnd) {
                        break
                    }
                    val first = source[index]
                    state.firstChar = first
                    val second = source[index + 1]
                    state.secondChar = second
                    // Two identical characters skip the grid, and each is shifted down by shift.
                    // The local index bump only addresses the second slot; the loop advances
                    // through state.index.
                    if (first == second) {
                        result[index] = (first.code - shift).toChar()
                        index++
                        result[index] = (second.code - shift).toChar()
                    } else {
                        // The helper under ID 791080970 gets state and width interleaved. Its
                        // integer result is compared with the second character's column to pick
                        // which substitution rule applies.
                        val column = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state,
                            )
                            val method = MethodResolver.cached(791080970) ?: run {
                                val resolverChar = (50635 - TextUtils.indexOf("", '0', 0)).toChar()
                                val resolverLength = 35 - TextUtils.lastIndexOf("", '0')
                                val maxVolume = AudioTrack.getMaxVolume()
                                val resolverFlag =
                                    1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)
                                val parameterTypes = arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java,
                                )
                                MethodResolver.resolve(
                                    resolverChar, resolverLength, resolverFlag, -707735952, false, "",
                                    parameterTypes,
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        val secondColumn = state.secondColumn
                        // Same-column case: the first output position comes from another resolved
                        // helper, and the second comes straight from the second character's row
                        // and column.
                        if (column == secondColumn) {
                            decodeSeed = (decodeState + 93) % 128
                            val firstPosition = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state,
                                )
                                val method = MethodResolver.cached(-1601393207) ?: run {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val resolverChar = ((if (degrees > 0.0) 1
                                    else if (degrees == 0.0) 0 else -1) + 50636).toChar()
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val resolverLength = (if (threadTime < -1L) -1
                                    else if (threadTime == -1L) 0 else 1) + 35
                                    val blue = Color.blue(0)
                                    val parameterTypes = arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java,
                                    )
                                    MethodResolver.resolve(
                                        resolverChar, resolverLength, blue, 1517982643, false, "",
                                        parameterTypes,
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            val secondPosition = state.secondRow * width + state.secondColumn
                            val pairIndex = state.index
                            result[pairIndex] = table!![firstPosition]
                            result[pairIndex + 1] = table!![secondPosition]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same-row case: both columns move one step left and wrap at the row
                            // start, via (column + width - 1) % width. With width 5, column 0
                            // becomes 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                decodeSeed = (decodeState + 105) % 128
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width - 1) % width
                                val shiftedSecondColumn = state.secondColumn
                                val pairIndex = state.index
                                result[pairIndex] = table!![firstRow * width + firstColumn]
                                result[pairIndex + 1] = table!![secondRow * width + shiftedSecondColumn]
                            } else {
                                val secondPosition = secondRow * width + state.firstColumn
                                val pairIndex = state.index
                                result[pairIndex] = table!![firstRow * width + secondColumn]
                                result[pairIndex + 1] = table!![secondPosition]
                            }
                        }
                    }
                    // Moves to the next pair. The pairs never overlap because the index always
                    // advances by two.
                    state.index += 2
                }
            }
            var position = 0
            while (position < size) {
                // The parity of decodeSeed + 45 picks the step. Odd XORs with 0x4bab and jumps 65
                // positions ahead; even XORs with 0x359a and moves one position.
                val step = decodeSeed + 45
                decodeState = step % 128
                if (step % 2 != 0) {
                    result[position] = (result[position].code xor 0x4bab).toChar()
                    position += 65
                    continue
                }
                result[position] = (result[position].code xor 0x359a).toChar()
                position++
            }
            // decode returns nothing, so the caller gets the string through slot 0 of the array it
            // passes in.
            out[0] = String(result)
        }

        private fun buildTag(prefix: String, date: Date?): String {
            val formatted: String
            // A null date, or a null result from DateFormatter.format, leaves formatted as an
            // empty string; both formatting branches give the same text.
            if (date != null) {
                val step = callSeed + 65
                callState = step % 128
                if (step % 2 != 0) {
                    formatted = DateFormatter.format(date) ?: run {
                        callState = (callSeed + 49) % 128
                        ""
                    }
                } else {
                    formatted = DateFormatter.format(date) ?: run {
                        callState = (callSeed + 49) % 128
                        ""
                    }
                }
            } else {
                callState = (callSeed + 49) % 128
                formatted = ""
            }
            // 82 is only the starting capacity; the builder grows if the URL is longer.
            val builder = StringBuilder(82)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos is positive on a running device, so its sign term is 1 and the
            // length is 16. complexToFraction with zero data is 0, so the shift is 22.
            val prefixLength =
                17 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
            val prefixShift =
                (22 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1)).toByte()
            val prefixOut = arrayOfNulls<Any>(1)
            decode("", prefixLength, prefixShift, prefixOut)
            // intern returns the shared canonical instance of the decoded text before it and the
            // caller's prefix are appended.
            val withPrefix = builder.append((prefixOut[0] as String).intern()).append(prefix)
            // The length is 34 minus the top byte of the maximum drawing cache size.
            // complexToFloat(0) is 0, so the suffix shift is 91.
            val suffixLength = 34 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val complexToFloat = TypedValue.complexToFloat(0)
            val suffixShift =
                ((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 91).toByte()
            val suffixOut = arrayOfNulls<Any>(1)
            decode("", suffixLength, suffixShift, suffixOut)
            // The finished URL is the decoded lead, then prefix, then the decoded tail, then the
            // formatted date.
            return withPrefix.append((suffixOut[0] as String).intern()).append(formatted).toString()
        }

        /**
         * Sets keyChars to a non-null empty array and fixes keyChar; calling it again writes the
         * same values.
         */
        @JvmStatic
        internal fun initKeys() {
            keyChars = charArrayOf()
            keyChar = '\uf3e8'
        }
    }
}
