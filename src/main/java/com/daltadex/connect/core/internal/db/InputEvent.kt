/*
 * Holds five values (host, path, token, timestamp, size) set at construction, with getters,
 * field-by-field equality and hashing, and a toString that joins decoded label strings with the
 * field values. Every getter, equals, hashCode and toString updates two counters, opCounter and
 * callDepth, which are shared by all instances and kept in 0..127 by % 128. Most of these methods
 * throw when a counter sum has a given parity, so whether a call returns depends on the calls made
 * before it on any instance. The companion's two private decoders build the labels: decodeChars
 * rewrites characters through reflectively resolved methods, and decodeBytes maps a slice of a
 * character table and then rotates, reverses and shifts it. The static initializer loads the key
 * and table before toString can use them.
 */
package com.daltadex.connect.core.internal.db

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.daltadex.connect.core.DecodeCursor
import com.daltadex.connect.core.DecodeState
import com.daltadex.connect.core.MethodResolver
import java.lang.reflect.Method

/**
 * Constructor values are read-only afterwards; timestamp and size default to 0 when omitted.
 */
class InputEvent(
    private val host: String,
    private val path: String,
    private val token: String,
    private val timestamp: Long = 0L,
    private val size: Int = 0
) {
    companion object {
        /**
         * decryptKey and charTable are set only by initKeys and are read by both decoders.
         */
        private var decryptKey = 0L
        private var charTable: CharArray? = null
        /**
         * callDepth and opCounter are static, so one instance's calls change what another
         * instance's methods do next; they start at 0 and 1.
         */
        private var callDepth = 0
        private var opCounter = 1
        private var initSeed = 0
        /**
         * decodeCounter and decodeStep are only written and read by each other, and never affect
         * any decoded string.
         */
        private var decodeCounter = 0
        private var decodeStep = 0

        @JvmField
        val FLAG_SIZE: Int

        private var initCounter = 0

        /**
         * initKeys must run first so that decryptKey and charTable are set before any decoder
         * runs; initCounter ends as (0 + 7) % 128 = 7 because initSeed is still 0.
         */
        init {
            initCounter = 1
            decodeStep = 1
            initKeys()
            FLAG_SIZE = 8
            initCounter = (initSeed + 7) % 128
        }

        /**
         * Calling this again resets both values, and decodeBytes reads charTable afresh on every
         * call.
         */
        @JvmStatic
        fun initKeys() {
            decryptKey = -2094610591467599764L
            charTable = charArrayOf()
        }

        // Decodes a char-encoded string; each char is rewritten through a reflectively resolved method.
        private fun decodeChars(input: String?, seed: Int, out: Array<Any?>) {
            // Bookkeeping only; the result string does not depend on these counters.
            decodeCounter = (decodeStep + 57) % 128
            val source: CharArray?
            if (input != null) {
                source = input.toCharArray()
                decodeStep = (decodeCounter + 17) % 128
            } else {
                source = null
            }
            val state = DecodeState()
            // prepare mixes the stored key with the source characters and the seed; the loop
            // treats the first four returned characters as a repeating key, so the character at
            // index 9 is XORed with chars[9 % 4], which is chars[1].
            val chars = DecodeState.prepare(decryptKey xor 0xc63523295b362164uL.toLong(), source, seed)
            // Decoding starts after the four key positions, which are also dropped from the
            // result.
            state.index = 4
            while (true) {
                val index = state.index
                if (index >= chars.size) {
                    break
                }
                decodeStep = (decodeCounter + 75) % 128
                // offset counts from the first decoded character, so index 4 gives offset 0.
                val offset = index - 4
                state.offset = offset
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val key = decryptKey
                val decoded = try {
                    // The resolved method is cached under a fixed id, so the resolve call with its
                    // runtime-computed arguments runs only on a cache miss; the method takes three
                    // longs and returns the decoded char.
                    var method: Any? = MethodResolver.cached(1690444152)
                    if (method == null) {
                        val longType = java.lang.Long.TYPE
                        method = MethodResolver.resolve(
                            (KeyEvent.normalizeMetaState(0) + 50636).toChar(),
                            36 - (Process.myTid() shr 22),
                            -1 - ExpandableListView.getPackedPositionChild(0L),
                            -1640751358, false, "",
                            arrayOf<Class<*>>(longType, longType, longType)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset.toLong(), key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures from the invoked method, so the cause is rethrown
                    // to surface the underlying exception, or the exception itself when there is
                    // no cause.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                // Nothing else in this loop changes state.index, so the loop ends only if this
                // call, which receives the state twice, moves the index forward.
                try {
                    var method: Any? = MethodResolver.cached(-1632907349)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodResolver.resolve(
                            (View.combineMeasuredStates(0, 0) + 50636).toChar(),
                            37 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            Color.green(0),
                            1683878353, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key characters, so a prepared array of length 4 yields an empty
            // string.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Decodes a slice of the char table: per-char transform, rotation, optional reversal and shift.
        private fun decodeBytes(decryptKeys: IntArray, input: String?, needReverse: Boolean, out: Array<Any?>) {
            // A null input leaves data null, which skips the per-position pass below while the
            // slice, rotation, reversal and shift still run.
            var data: ByteArray? = null
            if (input != null) {
                decodeCounter = (decodeStep + 31) % 128
                data = input.toByteArray(charset(""))
            }
            val cursor = DecodeCursor()
            // decryptKeys is read as [0] start offset in the table, [1] slice length, [2] shift
            // amount and [3] rotation amount, so it needs at least four entries.
            val start = decryptKeys[0]
            val charSize = decryptKeys[1]
            val shiftKey = decryptKeys[2]
            val rotation = decryptKeys[3]
            var table = charTable
            val intType = Integer.TYPE
            // Each table entry is passed through a one-argument reflected method into a new array;
            // only the local reference is replaced, so charTable itself keeps its contents.
            if (table != null) {
                val tableSize = table.size
                val mapped = CharArray(tableSize)
                decodeStep = (decodeCounter + 41) % 128
                for (index in 0 until tableSize) {
                    val current = table[index]
                    val decoded = try {
                        var method: Any? = MethodResolver.cached(317026798)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = MethodResolver.resolve(
                                (50636 - TextUtils.indexOf("", "")).toChar(),
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 35,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1,
                                -401387628, false, "",
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = decoded
                }
                table = mapped
            }
            var cs = CharArray(charSize)
            // The slice needs start + charSize to be within the table length, otherwise arraycopy
            // throws.
            System.arraycopy(table, start, cs, 0, charSize)
            if (data != null) {
                val result = CharArray(charSize)
                cursor.index = 0
                decodeCounter = (decodeStep + 77) % 128
                var previous = '\u0000'
                while (true) {
                    val index = cursor.index
                    if (index >= charSize) {
                        cs = result
                        break
                    }
                    if (data[index] == 1.toByte()) {
                        decodeStep = (decodeCounter + 21) % 128
                        val current = cs[index]
                        val decoded = try {
                            var method: Any? = MethodResolver.cached(-976675018)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = MethodResolver.resolve(
                                    (50636 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                    37 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    ViewConfiguration.getFadingEdgeLength() shr 16,
                                    1061101900, false, "",
                                    arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[index] = decoded
                    } else {
                        val current = cs[index]
                        val decoded = try {
                            var method: Any? = MethodResolver.cached(798332344)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                method = MethodResolver.resolve(
                                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 50636).toChar(),
                                    TextUtils.getCapsMode("", 0, 0) + 36,
                                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1,
                                    -714888254, false, "",
                                    arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[index] = decoded
                    }
                    // The character just written becomes the previous value for the next position.
                    previous = result[cursor.index]
                    // As in decodeChars, the cursor only advances through this reflected call on
                    // the cursor object.
                    try {
                        var method: Any? = MethodResolver.cached(485326261)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodResolver.resolve(
                                (((Process.getThreadPriority(0) + 20) shr 6) + 50636).toChar(),
                                36 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                -434420785, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Left rotation by rotation places: with charSize 5 and rotation 2, "abcde" has split
            // 3, copy[0..2) moves to positions 3..4 and copy[2..5) to 0..2, giving "cdeab". A
            // rotation larger than charSize makes split negative, and arraycopy then throws.
            if (rotation > 0) {
                val copy = CharArray(charSize)
                System.arraycopy(cs, 0, copy, 0, charSize)
                val split = charSize - rotation
                System.arraycopy(copy, 0, cs, split, rotation)
                System.arraycopy(copy, rotation, cs, 0, split)
            }

            // Writes characters in reverse order into a fresh array, so "abc" becomes "cba"; the
            // cursor object is reused only as a loop counter.
            if (needReverse) {
                val reversed = CharArray(charSize)
                cursor.index = 0
                while (true) {
                    var index = cursor.index
                    if (index >= charSize) {
                        break
                    }
                    reversed[index] = cs[charSize - index - 1]
                    index++
                    cursor.index = index
                }
                decodeCounter = (decodeStep + 99) % 128
                cs = reversed
            }

            // Each character code is lowered by decryptKeys[2]; a zero or negative shift leaves
            // the characters unchanged.
            if (shiftKey > 0) {
                decodeCounter = (decodeStep + 33) % 128
                cursor.index = 0
                while (true) {
                    var index = cursor.index
                    if (index >= charSize) {
                        break
                    }
                    cs[index] -= decryptKeys[2]
                    index++
                    cursor.index = index
                }
            }

            // The result has exactly charSize characters.
            out[0] = String(cs)
        }
    }

    /**
     * Never throws; starting from opCounter 1 and callDepth 0, this sets opCounter to 11 and
     * callDepth to (11 + 67) % 128 = 78.
     */
    fun getPath(): String {
        opCounter = (callDepth + 11) % 128
        val result = path
        callDepth = (opCounter + 67) % 128
        return result
    }

    /**
     * Throws when opCounter + 27 is odd. With callDepth 78, opCounter becomes (78 + 93) % 128 = 43
     * and next is 70, which is even, so the token is returned and callDepth becomes 70.
     */
    fun getToken(): String {
        opCounter = (callDepth + 93) % 128
        val result = token
        val next = opCounter + 27
        callDepth = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Throws ArithmeticException when opCounter + 65 is odd. With opCounter 43, next is 108, which
     * is even, so callDepth becomes 108 and opCounter becomes (108 + 7) % 128 = 115.
     */
    fun getTimestamp(): Long {
        val next = opCounter + 65
        var counter = next % 128
        callDepth = counter
        val parity = next % 2
        val result = timestamp
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        counter += 7
        opCounter = counter % 128
        return result
    }

    /**
     * Throws at entry when callDepth + 125 is even; otherwise identity and type are checked, then
     * fields are compared in constructor order.
     */
    override fun equals(other: Any?): Boolean {
        val next = callDepth + 125
        opCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        if (other !is InputEvent) {
            return false
        }
        val inputEvent = other
        if (host != inputEvent.host) {
            return false
        }
        if (path != inputEvent.path) {
            return false
        }
        if (token != inputEvent.token) {
            val step = opCounter + 31
            callDepth = step % 128
            return step % 2 != 0
        }
        // Each early false also advances one of the counters, so a failed comparison still changes
        // later parity checks.
        if (timestamp != inputEvent.timestamp) {
            opCounter = (callDepth + 59) % 128
            return false
        }
        if (size != inputEvent.size) {
            callDepth = (opCounter + 51) % 128
            return false
        }
        val step = opCounter + 95
        callDepth = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return true
    }

    /**
     * Never throws; only opCounter is updated, from callDepth.
     */
    fun getSize(): Int {
        val counter = callDepth
        val result = size
        opCounter = (counter + 27) % 128
        return result
    }

    /**
     * Throws ArithmeticException when callDepth + 103 is even; callDepth itself is left unchanged.
     */
    fun getHost(): String {
        val next = callDepth + 103
        opCounter = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return host
    }

    /**
     * Folds the fields with multiplier 31 in the same order equals compares them. The opCounter
     * set here is overwritten at the parity check before it is read.
     */
    override fun hashCode(): Int {
        opCounter = (callDepth + 95) % 128
        val result = (((host.hashCode() * 31 + path.hashCode()) * 31 + token.hashCode()) * 31 +
                timestamp.hashCode()) * 31 + size.hashCode()
        val next = callDepth + 65
        opCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The builder starts with room for 146 characters. Each label is decoded into a one-element
     * array, interned, and followed by its field value; decodeChars and decodeBytes alternate
     * between labels.
     */
    override fun toString(): String {
        val builder = StringBuilder(146)
        val hostLabel = arrayOfNulls<Any>(1)
        // Color.rgb(0, 0, 0) is opaque black, -16777216, so this seed is 0.
        decodeChars("", Color.rgb(0, 0, 0) + 16777216, hostLabel)
        builder.append((hostLabel[0] as String).intern()).append(host)
        val pathLabel = arrayOfNulls<Any>(1)
        decodeBytes(intArrayOf(), "", false, pathLabel)
        builder.append((pathLabel[0] as String).intern()).append(path)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val tokenLabel = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
            tokenLabel
        )
        builder.append((tokenLabel[0] as String).intern()).append(token)
        val timestampLabel = arrayOfNulls<Any>(1)
        decodeBytes(intArrayOf(), "", true, timestampLabel)
        builder.append((timestampLabel[0] as String).intern()).append(timestamp)
        val sizeLabel = arrayOfNulls<Any>(1)
        decodeBytes(intArrayOf(), "", false, sizeLabel)
        builder.append((sizeLabel[0] as String).intern()).append(size)
        val suffix = arrayOfNulls<Any>(1)
        decodeChars("", KeyEvent.keyCodeFromString(""), suffix)
        val result = builder.append((suffix[0] as String).intern()).toString()
        // The whole string is built before this parity check, so when opCounter + 49 is odd the
        // work is discarded by the NullPointerException.
        val next = opCounter + 49
        callDepth = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
}
