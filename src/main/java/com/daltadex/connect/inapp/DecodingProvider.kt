/*
 * Supplies the in-app connection's credential pair by turning encoded text into plain strings at
 * run time. resolveCredentials decodes a key name and reads the token or secret from the session
 * config. When that value is blank, it asks fallbackValue for a default tied to the decoded name,
 * and fallbackValue throws when the name matches neither decoded candidate. The companion holds
 * two decoders: decodeChars runs a 16-round cipher over two-char blocks, and decodeBytes undoes a
 * grid pair substitution and then XORs each char. Both rely on key fields set by initKeys in the
 * companion init, on functions fetched from ReflectionCache by numeric id, and on counters that
 * all instances share.
 */
package com.daltadex.connect.inapp

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import config.AppConfig
import com.daltadex.connect.core.internal.logging.LogProvider
import java.lang.reflect.Method
import api.ApiClient

/**
 * Connection variant built for InAppViewRequest.DECODING; it passes every constructor argument
 * straight to InAppMqttConnection and overrides only credential resolution and the session
 * request.
 */
class DecodingProvider(context: Context, logger: LogProvider, appConfig: AppConfig, networkConfig: InAppSession, eventBus: ApiClient, sdkConfig: ProviderStore) : InAppMqttConnection(
    context, logger, appConfig, networkConfig, eventBus, sdkConfig) {

    companion object {

        // 0xf97d18f1558dfbf0 as a signed long
        private const val KEY_MASK = -0x682e70eaa720410L

        /**
         * These key fields are assigned only by initKeys, which the companion init runs before
         * either decoder can be reached from an instance.
         */
        private var KEY_GOLAY: Char = '\u0000'
        private var KEY_NORMAL: Char = '\u0000'
        private var KEY_HANKAKU: Char = '\u0000'
        private var KEY_FULLWIDTH: Char = '\u0000'
        /**
         * Grid for decodeBytes, indexed as row * width + column; its entries are mapped through a
         * reflected function into a new array on each decodeBytes call before use.
         */
        private var CHAR_TABLE: CharArray? = null
        private var GOLAY_FALLBACK_CHAR: Char = '\u0000'

        /**
         * Shared step counters: each update reduces a sum mod 128, and the evenness of the sum
         * before reduction picks between two code paths in resolveCredentials, fallbackValue and
         * getSession.
         */
        private var outerCounter = 0
        private var outerParity = 1
        private var initCounter = 0
        private var initParity = 0
        private var decodeParity = 0
        private var decodeCounter = 0

        init {
            initParity = 1
            decodeCounter = 1
            // Runs inside the companion init, so the key fields are filled the first time the
            // class is used, ahead of any decode call.
            initKeys()
            ViewConfiguration.getMaximumFlingVelocity()
            View.MeasureSpec.makeMeasureSpec(0, 0)
            ViewConfiguration.getDoubleTapTimeout()
            KeyEvent.keyCodeFromString("")
            ImageFormat.getBitsPerPixel(0)
            Color.red(0)
            val seed = initCounter + 101
            initParity = seed % 128
            if (seed % 2 == 0) {
                59 / 0
            }
        }

        private fun initKeys() {
            KEY_GOLAY = '\u767d'
            KEY_NORMAL = '\u2ecc'
            KEY_HANKAKU = '\u2fec'
            KEY_FULLWIDTH = '\u65f0'
            CHAR_TABLE = charArrayOf()
            GOLAY_FALLBACK_CHAR = '\ue68e'
        }

        /**
         * Decrypts the string two chars at a time with 16 TEA-style rounds; the round function
         * is looked up through [ReflectionCache].
         */
        private fun decodeChars(encoded: String?, length: Int, out: Array<Any?>) {
            var counter = decodeCounter
            decodeParity = (counter + 41) % 128
            // A null input yields null here and then fails on the !! below with a
            // NullPointerException, so callers must pass a string.
            val chars: CharArray? = if (encoded != null) {
                counter += 69
                decodeParity = counter % 128
                if (counter % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                encoded.toCharArray()
            } else {
                null
            }
            val source = chars!!
            val position = TeaPosition()
            // The output has the source's size; the final step keeps only the first length chars
            // of it.
            val decoded = CharArray(source.size)
            position.index = 0
            val block = CharArray(2)
            // Each step handles two chars, so the source needs an even count; an odd count makes
            // source[index + 1] run past the end on the final pair.
            while (position.index < source.size) {
                val index = position.index
                block[0] = source[index]
                block[1] = source[index + 1]
                decodeParity = (decodeCounter + 79) % 128
                // The schedule value starts at 58224 and drops by 40503 after each round without
                // wrapping, so the rounds use 58224, 17721, -22782 and so on, down to -549321 in
                // round 16.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half, the current sum and the masked HANKAKU key form one argument;
                    // the reflected round function gets it together with the left half shifted
                    // right by five and the FULLWIDTH key, and returns the new right half.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (KEY_HANKAKU.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val shiftKeyLeft = KEY_FULLWIDTH
                    val intType = Int::class.javaPrimitiveType
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, shiftKeyLeft.code)
                        // Id 932885193 is looked up in the cache first and resolved with a
                        // four-int signature only on a miss; both half-updates use this same id.
                        var method = ReflectionCache.getCached(932885193)
                        if (method == null) {
                            val offset = 37 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = ReflectionCache.resolve(offset,
                                (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar(),
                                if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1, 1598210481,
                                false, "", arrayOf<Class<*>?>(intType, intType, intType, intType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException;
                        // rethrowing its cause lets callers see the round function's own
                        // exception.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val leftNow = block[0]
                    // The left half is updated from the new right half, not the old one, so the
                    // two updates within a round must stay in this order.
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (KEY_GOLAY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val shiftKeyRight = KEY_NORMAL
                    val newLeft = try {
                        val args = arrayOf<Any?>(leftNow.code, mixedRight, shiftedRight, shiftKeyRight.code)
                        var method = ReflectionCache.getCached(932885193)
                        if (method == null) {
                            method = ReflectionCache.resolve(ExpandableListView.getPackedPositionChild(0L) + 38,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                ViewConfiguration.getJumpTapTimeout() shr 16, 1598210481, false, "",
                                arrayOf<Class<*>?>(intType, intType, intType, intType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // The decrement comes after both halves, so a round's two updates share one
                    // sum value.
                    sum -= 40503
                }
                val outIndex = position.index
                // The pair is written back to the same two positions it was read from.
                decoded[outIndex] = block[0]
                decoded[outIndex + 1] = block[1]
                // advances position.index
                try {
                    // The while loop depends on this call to move position.index forward; without
                    // that the loop condition would never become false.
                    val args = arrayOf<Any?>(position, position)
                    var method = ReflectionCache.getCached(1262664554)
                    if (method == null) {
                        method = ReflectionCache.resolve(37 - (Process.myTid() shr 22), Color.red(0).toChar(),
                            Process.myTid() shr 22, 597346322, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The length cut lets callers drop trailing chars; a length larger than the source
            // size makes the String constructor throw.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Decodes the string pairwise over a char grid (Playfair-style), then XORs every char.
         */
        private fun decodeBytes(offset: Byte, length: Int, encoded: String?, out: Array<Any?>) {
            // As in decodeChars, a null input passes this point but fails at the first chars!!
            // use, unless length is zero and no char is ever read.
            val chars: CharArray? = if (encoded != null) {
                val result = encoded.toCharArray()
                decodeParity = (decodeCounter + 47) % 128
                result
            } else {
                null
            }
            val state = PlayfairState()
            // The table is mapped through the one-int method 1624795359 into a fresh copy on every
            // call; CHAR_TABLE itself is never reassigned here.
            var table = CHAR_TABLE
            val intType = Int::class.javaPrimitiveType
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (i in 0 until size) {
                    val entry = table[i]
                    decodedTable[i] = try {
                        val args = arrayOf<Any?>(entry.code)
                        var method = ReflectionCache.getCached(1624795359)
                        if (method == null) {
                            method = ReflectionCache.resolve((ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                ViewConfiguration.getKeyRepeatDelay() shr 16, 134224807, false, "",
                                arrayOf<Class<*>?>(intType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            // The grid width is GOLAY_FALLBACK_CHAR passed through the same mapping and taken as
            // its int code.
            val widthChar = GOLAY_FALLBACK_CHAR
            val width = try {
                val args = arrayOf<Any?>(widthChar.code)
                val cached = ReflectionCache.getCached(1624795359)
                ((if (cached == null) ReflectionCache.resolve(37 - View.getDefaultSize(0, 0),
                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    ViewConfiguration.getFadingEdgeLength() shr 16, 134224807, false, "",
                    arrayOf<Class<*>?>(intType)) else cached) as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }.code
            val decoded = CharArray(length)
            val pairEnd: Int
            // An odd length leaves a last char with no partner; it is only shifted back by offset,
            // and pairing stops before it. For length 5, pairEnd is 4, decoded[4] comes from
            // chars[4], and the pairs are (0,1) and (2,3).
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (chars!![pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // Lengths 0 and 1 skip the pair loop entirely.
            if (pairEnd > 1) {
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= pairEnd) {
                        break
                    }
                    val first = chars!![index]
                    state.first = first
                    val second = chars[index + 1]
                    state.second = second
                    // Identical chars are not looked up in the grid; both are just shifted back by
                    // offset. The local index++ only moves the write slot, and state.index still
                    // advances by two at the end of the loop.
                    if (first == second) {
                        decoded[index] = (first.code - offset).toChar()
                        index++
                        decoded[index] = (second.code - offset).toChar()
                    } else {
                        // This call gets the state and the width and returns the first char's
                        // column; the branches below then read row1, row2, col1 and col2 from
                        // state.
                        val firstColumn = try {
                            val args = arrayOf<Any?>(state, state, width, state, state, width, state, state,
                                width, state, state, width, state)
                            var method = ReflectionCache.getCached(640054968)
                            if (method == null) {
                                val lookupOffset = 37 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val lookupChar = (1 - (if (zoomControlsTimeout < 0L) -1
                                        else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                                val lookupShift = TextUtils.indexOf("", '0', 0) + 1
                                method = ReflectionCache.resolve(lookupOffset, lookupChar, lookupShift, 1325270464,
                                    false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java, intType,
                                        Any::class.java, Any::class.java, intType, Any::class.java,
                                        Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                        Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val col2 = state.col2
                        // Same column: the first char's table index comes from a second reflected
                        // method, while the second char is read at its own row and column
                        // unchanged.
                        if (firstColumn == col2) {
                            val shiftedFirstIndex = try {
                                val args = arrayOf<Any?>(state, state, width, width, state, state, width, width,
                                    state, width, state)
                                var method = ReflectionCache.getCached(997179582)
                                if (method == null) {
                                    val lookupOffset = 37 - KeyEvent.normalizeMetaState(0)
                                    val lookupChar = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                                    val lookupShift = ViewConfiguration.getTouchSlop() shr 8
                                    method = ReflectionCache.resolve(lookupOffset, lookupChar, lookupShift,
                                        1404548038, false, "", arrayOf<Class<*>?>(Any::class.java,
                                            Any::class.java, intType, intType, Any::class.java, Any::class.java,
                                            intType, intType, Any::class.java, intType, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.row2 * width + state.col2
                            val at = state.index
                            decoded[at] = table!![shiftedFirstIndex]
                            decoded[at + 1] = table[secondIndex]
                        } else {
                            val row1 = state.row1
                            val row2 = state.row2
                            // Same row: each column moves one place left with wraparound, so with
                            // width 5 column 0 becomes 4 and column 3 becomes 2; the shifted
                            // columns are also stored back in state.
                            if (row1 == row2) {
                                decodeCounter = (decodeParity + 9) % 128
                                val shiftedCol1 = (state.col1 + width - 1) % width
                                state.col1 = shiftedCol1
                                val shiftedCol2 = (col2 + width - 1) % width
                                state.col2 = shiftedCol2
                                val at = state.index
                                decoded[at] = table!![row1 * width + shiftedCol1]
                                decoded[at + 1] = table[row2 * width + shiftedCol2]
                            } else {
                                // Different row and column: the two chars trade columns, so the
                                // first takes (row1, col2) and the second takes (row2, col1).
                                val secondIndex = row2 * width + state.col1
                                val at = state.index
                                decoded[at] = table!![row1 * width + col2]
                                decoded[at + 1] = table[secondIndex]
                                decodeCounter = (decodeParity + 99) % 128
                            }
                        }
                    }
                    // Every branch advances by a full pair.
                    state.index += 2
                }
            }
            // The XOR covers all length chars after the grid step, including the odd tail and
            // identical pairs.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        /**
         * Maps a decoded key name to a built-in default string; both the candidate names and the
         * result are decoded again on every call, and nothing is cached.
         */
        private fun fallbackValue(key: String): String {
            val firstLength = 3 - KeyEvent.getDeadChar(0, 0)
            val firstOut = arrayOfNulls<Any>(1)
            decodeChars("", firstLength, firstOut)
            // Kotlin == on strings compares contents, so the match holds whether or not the
            // interned instances are shared.
            if (key == (firstOut[0] as String).intern()) {
                val counter = outerCounter + 95
                outerParity = counter % 128
                // The parity of outerCounter + 95 picks one of two decodeBytes inputs, with
                // different offsets and lengths, for this key.
                if (counter % 2 == 0) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val offset = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) * 103).toByte()
                    val length = TextUtils.lastIndexOf("", 'j', 1) + 2
                    val out = arrayOfNulls<Any>(1)
                    decodeBytes(offset, length, "", out)
                    return (out[0] as String).intern()
                }
                val threadTime = SystemClock.currentThreadTimeMillis()
                val offset = (58 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte()
                val length = 3 - TextUtils.lastIndexOf("", '0', 0)
                val out = arrayOfNulls<Any>(1)
                decodeBytes(offset, length, "", out)
                return (out[0] as String).intern()
            }
            val secondOffset = ((ViewConfiguration.getTapTimeout() shr 16) + 100).toByte()
            val secondLength = (Process.myPid() shr 22) + 3
            val secondOut = arrayOfNulls<Any>(1)
            decodeBytes(secondOffset, secondLength, "", secondOut)
            // A match on the second candidate returns a decodeChars result instead of a
            // decodeBytes one.
            if (key == (secondOut[0] as String).intern()) {
                outerCounter = (outerParity + 87) % 128
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val length = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 4
                val out = arrayOfNulls<Any>(1)
                decodeChars("", length, out)
                return (out[0] as String).intern()
            }
            // No candidate matched: the message is a decoded prefix followed by the key itself,
            // and the method ends with IllegalArgumentException rather than returning a default.
            val builder = StringBuilder(38)
            val minVolume = AudioTrack.getMinVolume()
            val messageOffset = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 39).toByte()
            val messageLength = TextUtils.lastIndexOf("", '0', 0) + 23
            val messageOut = arrayOfNulls<Any>(1)
            decodeBytes(messageOffset, messageLength,
                "",
                messageOut)
            val message = builder.append((messageOut[0] as String).intern()).append(key).toString()
            throw IllegalArgumentException(message)
        }
    }

    private val session: InAppSession = networkConfig

    /**
     * Returns the pair (decoded key name, value). primary selects the token from config and false
     * selects the secret, and a blank entry is replaced by fallbackValue for the same name. Reads
     * the config argument, not the session field.
     */
    override fun resolveCredentials(primary: Boolean, config: InAppSession): Pair<String, String> {
        val key: String
        // Primary names come from decodeChars and non-primary names from decodeBytes; the primary
        // path splits again on the parity of outerCounter + 63.
        if (primary) {
            val counter = outerCounter + 63
            outerParity = counter % 128
            if (counter % 2 == 0) {
                val length = 4 / (ViewConfiguration.getMaximumFlingVelocity() shl 61)
                val out = arrayOfNulls<Any>(1)
                decodeChars("", length, out)
                key = (out[0] as String).intern()
            } else {
                val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3
                val out = arrayOfNulls<Any>(1)
                decodeChars("", length, out)
                key = (out[0] as String).intern()
            }
        } else {
            val offset = (100 - (Process.myTid() shr 22)).toByte()
            val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3
            val out = arrayOfNulls<Any>(1)
            decodeBytes(offset, length, "", out)
            key = (out[0] as String).intern()
        }
        val configured = if (primary) {
            config.config.sessionKey.token
        } else {
            config.config.sessionKey.secret
        }
        var value: String? = configured
        // isNotBlank treats empty and whitespace-only values alike, so both fall through to the
        // fallback lookup.
        if (configured.isNotBlank()) {
            outerParity = (outerCounter + 53) % 128
        } else {
            value = null
        }
        if (value == null) {
            // fallbackValue throws IllegalArgumentException for a name it does not know, and
            // nothing here catches it.
            value = fallbackValue(key)
            outerParity = (outerCounter + 117) % 128
        }
        val pair = key to value
        outerCounter = (outerParity + 113) % 128
        return pair
    }

    /**
     * Returns DECODING, the request value that InAppStrategyFactory maps back to this class.
     */
    override fun getSession(): InAppViewRequest {
        val counter = outerCounter + 47
        outerParity = counter % 128
        if (counter % 2 == 0) {
            val request = InAppViewRequest.DECODING
            89 / 0
            return request
        }
        return InAppViewRequest.DECODING
    }
}
