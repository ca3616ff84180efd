/*
 * Builds an HTTP POST request spec whose JSON body describes the device and the session. getBody
 * calls buildBody, which fills a device object from DeviceInfoSource and the client id, nests it
 * in a wrapper with an optional session id, and adds the session type, the session data and the
 * number 2. Every JSON key, and the URL's prefix and suffix around the endpoint, comes from the
 * companion's two decoders, decodePairs and decodeStream. Both decoders read keys that initKeys
 * sets during static initialization, and both call helper methods that DynamicMethods supplies and
 * that are invoked by reflection. The companion also holds counters shared by all instances; most
 * methods advance them modulo 128, and several branches depend on their parity.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.daltadex.connect.core.internal.logging.LogProvider
import device.DeviceInfoSource
import logging.LogLevel
import network.HttpMethod
import network.RequestSpec
import org.json.JSONObject
import session.SessionInfo
import app.sdk.LogUtils
import java.lang.reflect.Method

/**
 * Each instance keeps the endpoint, ids and session payload from construction, and the body and
 * URL are rebuilt from them on every getBody and getUrl call rather than cached.
 */
class RecordParser(
    private val metrics: DeviceInfoSource,
    private val logger: LogProvider,
    private val endpoint: String,
    private val clientId: String,
    private val sessionId: String,
    private val payload: SessionInfo
) : RequestSpec {

    /**
     * Builds the body, which holds the wrapper, which holds the device object. Each key comes from
     * a decoder call with a one-slot out array whose slot 0 is read as a String. If a decoder
     * throws or a cast fails, control jumps to the catch below, which may log and then returns
     * whatever body already holds. Callers can therefore get a partly filled object instead of an
     * exception.
     */
    private fun buildBody(session: SessionInfo): JSONObject {
        val body = JSONObject()
        val deviceWrapper = JSONObject()
        val device = JSONObject()
        try {
            // A one-element array serves as an out parameter because the decoders return Unit and
            // write their result into out[0].
            val platformKey = arrayOfNulls<Any>(1)
            decodePairs(
                "",
                2 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 39).toByte(),
                platformKey
            )
            // intern() makes equal decoded keys share one canonical String instance.
            device.put((platformKey[0] as String).intern(), metrics.getPlatformName())

            val versionKey = arrayOfNulls<Any>(1)
            decodeStream("", -android.os.Process.getGidForName(""), versionKey)
            device.put((versionKey[0] as String).intern(), metrics.getVersion())

            val osVersionKey = arrayOfNulls<Any>(1)
            decodeStream("", (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, osVersionKey)
            device.put((osVersionKey[0] as String).intern(), metrics.getOsVersion())

            val executionTypeKey = arrayOfNulls<Any>(1)
            decodeStream("", 1 - Color.alpha(0), executionTypeKey)
            device.put((executionTypeKey[0] as String).intern(), metrics.getExecutionType())

            val clientIdKey = arrayOfNulls<Any>(1)
            decodeStream("", -TextUtils.lastIndexOf("", '0', 0, 0), clientIdKey)
            device.put((clientIdKey[0] as String).intern(), clientId)

            val flagKeyOut = arrayOfNulls<Any>(1)
            decodeStream("", (ViewConfiguration.getJumpTapTimeout() shr 16) + 1, flagKeyOut)
            val flagKey = (flagKeyOut[0] as String).intern()
            val flagValue: String
            // The value stored under flagKey depends on session.isEnabled(). The disabled case
            // uses one decodeStream offset, and the enabled case uses an offset chosen by counter
            // parity.
            if (!session.isEnabled()) {
                val flagValueOut = arrayOfNulls<Any>(1)
                decodeStream("", ExpandableListView.getPackedPositionType(0L) + 1, flagValueOut)
                flagValue = (flagValueOut[0] as String).intern()
            } else {
                // Worked example: with flowStep at its initial 1, step is 6 and flowState becomes
                // 6; since 6 is even, the else branch runs.
                val step = flowStep + 5
                flowState = step % 128
                val flagValueOut = arrayOfNulls<Any>(1)
                if (step % 2 != 0) {
                    decodeStream("", 0 % TextUtils.indexOf("", "", 1), flagValueOut)
                } else {
                    decodeStream("", TextUtils.indexOf("", "", 0) + 1, flagValueOut)
                }
                flagValue = (flagValueOut[0] as String).intern()
            }
            device.put(flagKey, flagValue)

            val maxVolume = AudioTrack.getMaxVolume()
            val deviceKey = arrayOfNulls<Any>(1)
            decodeStream("", if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1, deviceKey)
            // The device object sits under its own key inside deviceWrapper. JSONObject.put stores
            // the reference, so later changes to device would still show in the body.
            deviceWrapper.put((deviceKey[0] as String).intern(), device)

            // The session id is added only when it is non-blank and the counter step computed
            // below is odd, so a blank id never appears in the wrapper.
            if (!sessionId.isBlank()) {
                var state = flowState
                val step = state + 83
                flowStep = step % 128
                // Worked example: with flowState 6, step is 89, which is odd, so flowStep becomes
                // 89. Then state becomes 6 + 119 = 125, and flowStep becomes 125.
                if (step % 2 != 0) {
                    state += 119
                    flowStep = state % 128
                    val length = 11 - TextUtils.getTrimmedLength("")
                    val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val sessionKey = arrayOfNulls<Any>(1)
                    decodePairs(
                        "",
                        length,
                        ((if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1) + 82).toByte(),
                        sessionKey
                    )
                    deviceWrapper.put((sessionKey[0] as String).intern(), sessionId)
                }
            }

            val wrapperKey = arrayOfNulls<Any>(1)
            decodePairs(
                "",
                KeyEvent.keyCodeFromString("") + 4,
                (46 - (android.os.Process.myPid() shr 22)).toByte(),
                wrapperKey
            )
            // deviceWrapper becomes one top-level field of body, and the type, data and number
            // fields follow as its siblings.
            body.put((wrapperKey[0] as String).intern(), deviceWrapper)

            val typeKey = arrayOfNulls<Any>(1)
            decodePairs(
                "",
                5 - ExpandableListView.getPackedPositionChild(0L),
                (22 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
                typeKey
            )
            body.put((typeKey[0] as String).intern(), session.getType())

            val dataKey = arrayOfNulls<Any>(1)
            decodePairs(
                "",
                8 - Color.alpha(0),
                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 25).toByte(),
                dataKey
            )
            body.put((dataKey[0] as String).intern(), session.getData())

            val numberKey = arrayOfNulls<Any>(1)
            decodeStream("", Color.blue(0) + 1, numberKey)
            // The value is the integer literal 2, stored as a JSON number whatever the session
            // holds.
            body.put((numberKey[0] as String).intern(), 2)

            // This advances the counter once more on success, while the catch path advances
            // flowState instead and only when logging is active.
            flowStep = (flowState + 79) % 128
            return body
        } catch (e: Exception) {
            val log = logger.getLogger()
            // Logging happens only when the provider returns a logger and LogUtils reports it
            // enabled; otherwise the failure passes silently.
            if (log != null && LogUtils.isEnabled(log)) {
                val tagOut = arrayOfNulls<Any>(1)
                decodeStream("", 1 - (ViewConfiguration.getPressedStateDuration() shr 16), tagOut)
                val tag = (tagOut[0] as String).intern()
                val level = LogLevel.ERROR
                // The message is the decoded tag followed by a second decoded text, and 33 is only
                // the StringBuilder's initial capacity.
                val builder = StringBuilder(33).append(tag)
                val messageOut = arrayOfNulls<Any>(1)
                decodePairs(
                    "",
                    TextUtils.indexOf("", '0') + 18,
                    (113 - ExpandableListView.getPackedPositionType(0L)).toByte(),
                    messageOut
                )
                log.log(level, tag, builder.append((messageOut[0] as String).intern()).toString(), e)
                flowState = (flowStep + 69) % 128
            }
        }
        return body
    }

    /**
     * Returns a new, empty, insertion-ordered map on every call, so this spec adds no headers.
     */
    override fun getHeaders(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        flowState = (flowStep + 117) % 128
        return map
    }

    /**
     * Advances the shared counter, and whenever it returns normally the answer is false, so this
     * spec does not ask for a retry.
     */
    override fun shouldRetry(): Boolean {
        val step = flowStep + 47
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return false
    }

    /**
     * Rebuilds the JSON body from payload on every call. Repeated calls therefore repeat all
     * decoding and pick up any change in the session object's state.
     */
    override fun getBody(): JSONObject {
        flowStep = (flowState + 27) % 128
        val body = buildBody(payload)
        val step = flowState + 63
        flowStep = step % 128
        if (step % 2 == 0) {
            val unused = 1 / 0
        }
        return body
    }

    /**
     * Whenever it completes normally, this returns POST as the request method.
     */
    override fun getMethod(): HttpMethod {
        val step = flowState + 17
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return HttpMethod.POST
    }

    /**
     * Builds the URL from the constructor's endpoint through buildUrl, and nothing is cached
     * between calls.
     */
    override fun getUrl(): String {
        val step = flowState + 55
        flowStep = step % 128
        if (step % 2 == 0) {
            buildUrl(endpoint)
            throw NullPointerException()
        }
        val url = buildUrl(endpoint)
        val next = flowState + 109
        flowStep = next % 128
        if (next % 2 == 0) {
            val unused = 5 / 0
        }
        return url
    }

    /**
     * Everything here is static state shared by every RecordParser instance.
     */
    companion object {
        /**
         * This is the square key table that decodePairs maps and indexes, and initKeys assigns it.
         */
        private var charTable: CharArray? = null
        /**
         * decodePairs passes this through a reflected helper to get the table width.
         */
        private var widthKey: Char = '\u0000'
        /**
         * decodeStream XORs this seed with a constant before expansion and also passes it
         * unchanged to each per-character helper call.
         */
        private var keyStreamSeed: Long = 0L
        /**
         * These counters are updated as another counter plus a constant, taken % 128, which keeps
         * each in 0..127.
         */
        private var flowState: Int = 0
        private var flowStep: Int = 1
        private var flowSeed: Int = 0
        private var cipherStep: Int = 0
        private var cipherState: Int = 0
        private var flowMod: Int = 0

        /**
         * This runs once when the companion is loaded, before any decoder call. initKeys has
         * therefore set the table, width key and seed before buildBody or buildUrl reads them.
         */
        init {
            flowMod = 1
            cipherState = 1
            initKeys()
            val step = flowSeed + 75
            flowMod = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Pairwise substitution over a square key table, followed by an XOR mask.
        private fun decodePairs(encoded: String?, length: Int, shift: Byte, out: Array<Any?>) {
            // A null encoded string leaves chars null, and any later chars!! access then throws,
            // so the input must be non-null whenever length is above 0.
            val chars: CharArray?
            if (encoded != null) {
                val step = cipherStep + 107
                cipherState = step % 128
                if (step % 2 == 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // CharPairState carries the pair index, the two characters and their row and column
            // fields between this loop and the reflected helpers.
            val state = CharPairState()
            var table = charTable
            val intType = Int::class.javaPrimitiveType!!
            // Each table entry is replaced by the result of a reflected int-to-Char call in a new
            // array. The local table points at this copy, and charTable itself stays unchanged.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val entry = table[index]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(entry.code)
                        // DynamicMethods.get returns a Method by id; when it returns null, load
                        // resolves one from the listed arguments and parameter types, and the
                        // Method is invoked statically with a null receiver.
                        var method = DynamicMethods.get(317205544)
                        if (method == null) {
                            method = DynamicMethods.load(
                                (50636 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                View.getDefaultSize(0, 0) + 36,
                                TextUtils.indexOf("", "", 0, 0),
                                -400682414,
                                false,
                                "",
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's failure in InvocationTargetException, so
                        // rethrowing the cause passes the helper's own exception to callers.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            val key = widthKey
            // The same reflected helper id is applied to widthKey, and the code of the resulting
            // Char is used as the row length of the square table.
            val width = try {
                val args = arrayOf<Any?>(key.code)
                val cached = DynamicMethods.get(317205544)
                ((cached ?: DynamicMethods.load(
                    (Drawable.resolveOpacity(0, 0) + 50636).toChar(),
                    36 - (ViewConfiguration.getScrollBarSize() shr 8),
                    ViewConfiguration.getScrollDefaultDelay() shr 16,
                    -400682414,
                    false,
                    "",
                    arrayOf<Class<*>>(intType)
                )) as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length, the last character has no partner, so it is decoded alone by
            // subtracting shift, and pairing stops one short. For example, length 7 gives pairEnd
            // 6, pairs (0,1), (2,3) and (4,5), and position 6 handled here.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars!![pairEnd].code - shift).toChar()
                cipherState = (cipherStep + 7) % 128
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= pairEnd) {
                        break
                    }
                    val first = chars!![index]
                    state.firstChar = first
                    val second = chars[index + 1]
                    state.secondChar = second
                    // A doubled character pair is not looked up in the table; both characters are
                    // only shifted down by shift.
                    if (first == second) {
                        result[index] = (first.code - shift).toChar()
                        result[index + 1] = (second.code - shift).toChar()
                    } else {
                        // The reflected call returns the first character's column. The row and
                        // column fields read afterwards are taken from state as the call leaves
                        // it.
                        val firstColumn = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = DynamicMethods.get(791080970)
                            if (method == null) {
                                val methodKey = (KeyEvent.getDeadChar(0, 0) + 50636).toChar()
                                val nameLength = KeyEvent.normalizeMetaState(0) + 36
                                val nameOffset = TextUtils.indexOf("", "", 0)
                                val types = arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                method = DynamicMethods.load(methodKey, nameLength, nameOffset, -707735952, false, "", types)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.column2
                        // In the same-column case, the first output comes from an index that a
                        // reflected helper computes, and the second comes from row2 * width +
                        // column2. For example, with width 5, row2 3 and column2 1, the second
                        // index is 16.
                        if (firstColumn == secondColumn) {
                            cipherState = (cipherStep + 67) % 128
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = DynamicMethods.get(-1601393207)
                                if (method == null) {
                                    val methodKey = (TextUtils.indexOf("", "") + 50636).toChar()
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val nameLength = 37 - zoomControlsTimeout.compareTo(0L)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val nameOffset = 1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                    val types = arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    method = DynamicMethods.load(methodKey, nameLength, nameOffset, 1517982643, false, "", types)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.row2 * width.code + state.column2
                            val at = state.index
                            result[at] = table!![firstIndex]
                            result[at + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.row1
                            val secondRow = state.row2
                            // In the same-row case, each column moves one step left with
                            // wraparound, and adding width - 1 before the % keeps the result
                            // non-negative. For example, with width 5, column 0 becomes (0 + 5 -
                            // 1) % 5 = 4, and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                state.column1 = (state.column1 + width.code - 1) % width.code
                                val newFirstColumn = state.column1
                                state.column2 = (secondColumn + width.code - 1) % width.code
                                val newSecondColumn = state.column2
                                val at = state.index
                                result[at] = table!![firstRow * width.code + newFirstColumn]
                                result[at + 1] = table[secondRow * width.code + newSecondColumn]
                            } else {
                                // When the row and the column both differ, the two characters swap
                                // columns and take the cells at (row1, column2) and (row2,
                                // column1).
                                val secondIndex = secondRow * width.code + state.column1
                                val at = state.index
                                result[at] = table!![firstRow * width.code + secondColumn]
                                result[at + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Moves to the next pair, and the loop exits once index reaches pairEnd.
                    state.index += 2
                }
            }
            // As a last step, every output character, including an odd trailing one, is XORed with
            // the same 16-bit mask.
            for (index in 0 until length) {
                cipherStep = (cipherState + 19) % 128
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The result is a new String of exactly length characters, written into out[0].
            out[0] = String(result)
        }

        // Key-stream decoding; the first four characters only seed the stream and are dropped.
        private fun decodeStream(encoded: String?, seedOffset: Int, out: Array<Any?>) {
            // Expansion turns the input into a working char array using the mixed seed and
            // seedOffset. Positions 0 to 3 then act as a four-character key, reused in turn
            // through position % 4.
            cipherStep = (cipherState + 33) % 128
            val chars = encoded?.toCharArray()
            val state = KeyStreamState()
            val decoded = KeyStreamState.expand(keyStreamSeed xor 0xc63523295b362164UL.toLong(), chars, seedOffset)
            state.position = 4
            var step = cipherStep + 45
            val longType = Long::class.javaPrimitiveType!!
            while (true) {
                cipherState = step % 128
                val position = state.position
                // The loop body never increments state.position itself, so ending the loop depends
                // on the second reflected call, which receives state, moving the position forward.
                if (position >= decoded.size) {
                    break
                }
                cipherStep = (cipherState + 97) % 128
                state.offset = position - 4
                val offset = state.offset
                // Each character is XORed with key character position % 4; for example, position 9
                // uses key index 1. The result, its zero-based output offset and the seed go to a
                // reflected helper, and the Char it returns overwrites the character.
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val streamIndex = offset.toLong()
                val seed = keyStreamSeed
                val value = try {
                    val args = arrayOf<Any?>(mixed, streamIndex, seed)
                    var method = DynamicMethods.get(1690444152)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val methodKey = (elapsedCpuTime.compareTo(0L) + 50635).toChar()
                        val nameLength = TextUtils.getCapsMode("", 0, 0) + 36
                        val nameOffset = ViewConfiguration.getDoubleTapTimeout() shr 16
                        val types = arrayOf<Class<*>>(longType, longType, longType)
                        method = DynamicMethods.load(methodKey, nameLength, nameOffset, -1640751358, false, "", types)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = value
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = DynamicMethods.get(-1632907349)
                    if (method == null) {
                        method = DynamicMethods.load(
                            (50636 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            View.getDefaultSize(0, 0) + 36,
                            ViewConfiguration.getMinimumFlingVelocity() shr 16,
                            1683878353,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                step = cipherStep + 43
            }
            // Drops the four key characters, so a decoded array of 9 chars yields a 5-character
            // String.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Joins a decodePairs prefix, the caller's base and a decodeStream suffix. 41 is only the
         * builder's initial capacity, and the counter update afterwards does not change url.
         */
        private fun buildUrl(base: String): String {
            val builder = StringBuilder(41)
            val length = 15 - ExpandableListView.getPackedPositionChild(0L)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val shift = (111 - packedPositionForGroup.compareTo(0L)).toByte()
            val prefix = arrayOfNulls<Any>(1)
            decodePairs("", length, shift, prefix)
            val withBase = builder.append((prefix[0] as String).intern()).append(base)
            val suffix = arrayOfNulls<Any>(1)
            decodeStream("", 1 - Color.blue(0), suffix)
            val url = withBase.append((suffix[0] as String).intern()).toString()
            val step = flowStep + 91
            flowState = step % 128
            if (step % 2 != 0) {
                val unused = 7 / 0
            }
            return url
        }

        @JvmStatic
        internal fun initKeys() {
            charTable = charArrayOf()
            widthKey = '\uf3eb'
            keyStreamSeed = 1003259843065351023L
        }
    }
}
