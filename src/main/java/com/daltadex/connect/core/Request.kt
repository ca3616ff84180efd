/*
 * Holds eight connection settings (name, host, token, domain, email, a secure flag, description
 * and port) and exposes them through getters that also step two counters shared by every instance
 * in the companion object. Every getter, equals, hashCode and toString reads or writes lastIndex
 * and nextIndex, each kept in 0..127 by a modulo, and several of them throw depending on whether
 * an intermediate sum is odd or even, so a call's outcome depends on the counter values left by
 * earlier calls on any instance. toString builds its text from labels produced by two private
 * decoders, decodePairs and decodeStream, which invoke helper methods fetched through MethodCache
 * by reflection. The companion init block runs initCipherData, which sets cipherTable,
 * encodedWidth and streamKey before either decoder can read them.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Constructor arguments go into private backing fields that are never reassigned, and port
 * defaults to 0 when omitted.
 */
class Request constructor(name: String, host: String, token: String, domain: String, email: String, secure: Boolean, description: String, port: Int = 0) {
    private val nameValue: String = name
    private val hostValue: String = host
    private val tokenValue: String = token
    private val domainValue: String = domain
    private val emailValue: String = email
    private val secureValue: Boolean = secure
    private val descriptionValue: String = description
    private val portValue: Int = port

    /**
     * Stores (nextIndex + 115) % 128 in lastIndex and throws ArithmeticException when the
     * unreduced sum is odd; with nextIndex at its starting value 1 the sum is 116, which is even,
     * so the name is returned.
     */
    val name: String
        get() {
            val temp = nextIndex + 115
            lastIndex = temp % 128
            if (temp % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return nameValue
        }

    /**
     * Never throws; it only sets lastIndex to (nextIndex + 95) % 128 and leaves nextIndex
     * unchanged.
     */
    val host: String
        get() {
            val temp = nextIndex
            val result = hostValue
            lastIndex = (temp + 95) % 128
            return result
        }

    /**
     * Writes both counters in sequence, with the second derived from the first; starting from
     * nextIndex 1, lastIndex becomes 4 and nextIndex becomes (4 + 81) % 128 = 85.
     */
    val token: String
        get() {
            val temp = (nextIndex + 3) % 128
            lastIndex = temp
            val result = tokenValue
            nextIndex = (temp + 81) % 128
            return result
        }

    /**
     * Same parity rule as name with an offset of 59: nextIndex 1 gives 60, which is even, so the
     * domain is returned, and an odd sum throws NullPointerException.
     */
    val domain: String
        get() {
            val temp = nextIndex + 59
            lastIndex = temp % 128
            if (temp % 2 != 0) {
                throw NullPointerException()
            }
            return domainValue
        }

    /**
     * Unlike the other getters this one starts from lastIndex and throws on an even sum; with
     * lastIndex 0 the sum is 63, odd, so nextIndex becomes 63 and lastIndex becomes (63 + 103) %
     * 128 = 38 before the email is returned.
     */
    val email: String
        get() {
            val temp = lastIndex + 63
            val temp2 = temp % 128
            nextIndex = temp2
            if (temp % 2 == 0) {
                throw NullPointerException()
            }
            val result = emailValue
            val temp3 = temp2 + 103
            lastIndex = temp3 % 128
            return result
        }

    /**
     * Offset 105 from nextIndex; nextIndex 1 gives 106, which is even, so the flag is returned,
     * and an odd sum throws.
     */
    val secure: Boolean
        get() {
            val temp = nextIndex + 105
            lastIndex = temp % 128
            if (temp % 2 != 0) {
                throw NullPointerException()
            }
            return secureValue
        }

    /**
     * Offset 29 from nextIndex; nextIndex 1 gives 30, which is even, so the description is
     * returned.
     */
    val description: String
        get() {
            val temp = nextIndex + 29
            lastIndex = temp % 128
            if (temp % 2 != 0) {
                throw NullPointerException()
            }
            return descriptionValue
        }

    /**
     * Never throws; from lastIndex 0 it sets nextIndex to 113 and then lastIndex to (113 + 17) %
     * 128 = 2.
     */
    val port: Int
        get() {
            val temp = (lastIndex + 113) % 128
            nextIndex = temp
            val result = portValue
            lastIndex = (temp + 17) % 128
            return result
        }

    /**
     * Compares all eight backing fields in declaration order and returns false at the first
     * mismatch; the counter writes on some branches do not influence the returned value.
     */
    override fun equals(other: Any?): Boolean {
        val temp = (lastIndex + 111) % 128
        nextIndex = temp
        if (this === other) return true
        if (other !is Request) {
            val temp2 = temp + 119
            lastIndex = temp2 % 128
            return false
        }
        if (nameValue != other.nameValue) {
            nextIndex = (lastIndex + 95) % 128
            return false
        }
        if (hostValue != other.hostValue) return false
        if (tokenValue != other.tokenValue) {
            nextIndex = (lastIndex + 31) % 128
            return false
        }
        if (domainValue != other.domainValue) {
            nextIndex = (lastIndex + 81) % 128
            return false
        }
        if (emailValue != other.emailValue) return false
        if (secureValue != other.secureValue) {
            lastIndex = (nextIndex + 17) % 128
            return false
        }
        if (descriptionValue != other.descriptionValue) return false
        if (portValue != other.portValue) {
            return false
        }
        return true
    }

    /**
     * Folds the same eight fields that equals compares with multiplier 31, so requests that are
     * equal by equals produce the same sum; the parity check afterwards throws when lastIndex +
     * 119 is even, so lastIndex 0 gives 119 and the hash is returned.
     */
    override fun hashCode(): Int {
        nextIndex = (lastIndex + 103) % 128
        var result = nameValue.hashCode()
        result = 31 * result + hostValue.hashCode()
        result = 31 * result + tokenValue.hashCode()
        // Equivalent to two separate multiply-and-add steps, for domain and then for email.
        result = (31 * result + domainValue.hashCode()) * 31 + emailValue.hashCode()
        // Boolean.hashCode yields one of two fixed constants for true and false, and Int.hashCode
        // is the value itself.
        result = ((result * 31 + secureValue.hashCode()) * 31 + descriptionValue.hashCode()) * 31 + portValue.hashCode()
        val temp = lastIndex + 119
        nextIndex = temp % 128
        if (temp % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Alternates decoded labels with field values in the order name, host, token, domain, email,
     * secure, description, port, and finishes with one more label; the capacity of 201 only
     * presizes the builder.
     */
    override fun toString(): String {
        val builder = StringBuilder(201)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val segment0 = arrayOfNulls<Any>(1)
        // Length and shift are computed from platform readings reduced through sign or a right
        // shift, so the label that results depends on those readings at runtime.
        decodePairs("", (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 19, (42 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte(), segment0)
        // Each decoder reports its result in element 0 of a one-element array, which is cast to
        // String and interned before it is appended.
        builder.append((segment0[0] as String).intern()).append(nameValue)

        val segment1 = arrayOfNulls<Any>(1)
        decodePairs("", 9 - View.MeasureSpec.makeMeasureSpec(0, 0), (122 - SystemClock.elapsedRealtimeNanos().sign).toByte(), segment1)
        builder.append((segment1[0] as String).intern()).append(hostValue)

        val segment2 = arrayOfNulls<Any>(1)
        decodeStream("", Color.green(0), segment2)
        builder.append((segment2[0] as String).intern()).append(tokenValue)

        val segment3 = arrayOfNulls<Any>(1)
        decodeStream("", TextUtils.lastIndexOf("", '0', 0, 0) + 1, segment3)
        builder.append((segment3[0] as String).intern()).append(domainValue)

        val segment4 = arrayOfNulls<Any>(1)
        decodePairs("", TextUtils.indexOf("", '0', 0, 0) + 8, (23 - Color.blue(0)).toByte(), segment4)
        builder.append((segment4[0] as String).intern()).append(emailValue)

        val segment5 = arrayOfNulls<Any>(1)
        decodePairs("", 17 - Color.green(0), (Process.getElapsedCpuTime().sign + 14).toByte(), segment5)
        builder.append((segment5[0] as String).intern()).append(secureValue)

        val segment6 = arrayOfNulls<Any>(1)
        decodePairs("", View.MeasureSpec.getSize(0) + 14, (14 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(), segment6)
        builder.append((segment6[0] as String).intern()).append(descriptionValue)

        val complexToFloat = TypedValue.complexToFloat(0)
        val segment7 = arrayOfNulls<Any>(1)
        decodeStream("", if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1, segment7)
        builder.append((segment7[0] as String).intern()).append(portValue)

        val segment8 = arrayOfNulls<Any>(1)
        decodePairs("", -ExpandableListView.getPackedPositionChild(0L), (53 - ExpandableListView.getPackedPositionForGroup(0).sign).toByte(), segment8)
        val result = builder.append((segment8[0] as String).intern()).toString()
        // Only lastIndex is updated here, from nextIndex, after the full string is built.
        lastIndex = (nextIndex + 57) % 128
        return result
    }

    /**
     * All of these fields are shared by every Request instance and by both decoders.
     */
    companion object {
        /**
         * Must be assigned before decodePairs reads it; reading a lateinit property before
         * assignment throws UninitializedPropertyAccessException.
         */
        private lateinit var cipherTable: CharArray
        private var encodedWidth: Char = '\u0000'
        private var streamKey: Long = 0L
        private var lastIndex: Int = 0
        private var nextIndex: Int = 1
        private var initCounter: Int = 0
        private var cipherCounter: Int = 0
        private var cipherState: Int = 0
        private var initState: Int = 0

        /**
         * Runs once when the class initializes; with initCounter at 0 the sum is 49, which is odd,
         * so initialization completes, while an even sum would throw out of class initialization.
         */
        init {
            initState = 1
            cipherState = 1
            initCipherData()
            val temp = initCounter + 49
            initState = temp % 128
            if (temp % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * The three values assigned here are the only inputs the decoders take from the companion
         * besides the counters.
         */
        internal fun initCipherData() {
            cipherTable = charArrayOf()
            encodedWidth = '\uf3eb'
            streamKey = -7690520964271584576L
        }

        // Decodes character pairs through a square lookup table, then removes the 0x359a mask.
        private fun decodePairs(input: String, length: Int, shift: Byte, out: Array<Any?>) {
            val chars = input.toCharArray()
            val state = PairState()
            var table = cipherTable
            val intClass = Int::class.java

            // The parity of this sum decides whether table decoding starts at index 0 or index 1.
            val tableCounter = cipherCounter + 33
            cipherState = tableCounter % 128
            val decodedTable = CharArray(table.size)
            var tableIndex = if (tableCounter % 2 == 0) 1 else 0
            // Every visited table entry passes through the reflected single-int helper into a new
            // array, so cipherTable itself is left unchanged.
            while (tableIndex < table.size) {
                val decodedChar: Char = try {
                    var method: Any? = MethodCache.lookup(317205544)
                    if (method == null) {
                        method = MethodCache.resolve((Color.green(0) + 50636).toChar(), 36 - KeyEvent.normalizeMetaState(0),
                                ViewConfiguration.getTapTimeout() shr 16, -400682414, false, "", arrayOf<Class<*>>(intClass))
                    }
                    (method as Method).invoke(null, table[tableIndex].code) as Char
                } catch (e: Throwable) {
                    // Rethrows the wrapped cause, so callers see the exception raised inside the
                    // invoked helper rather than the reflection wrapper around it.
                    throw e.cause ?: e
                }
                decodedTable[tableIndex] = decodedChar
                tableIndex++
            }
            table = decodedTable

            // width is decoded from encodedWidth by the same helper and serves as the row length
            // of the square table, where a cell sits at row * width + column.
            val width: Char = try {
                var method: Any? = MethodCache.lookup(317205544)
                if (method == null) {
                    method = MethodCache.resolve(((ViewConfiguration.getFadingEdgeLength() shr 16) + 50636).toChar(),
                            36 - (Process.myPid() shr 22), ExpandableListView.getPackedPositionGroup(0L),
                            -400682414, false, "", arrayOf<Class<*>>(intClass))
                }
                (method as Method).invoke(null, encodedWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val end: Int
            // An odd length leaves the last character without a partner, so it is only shifted
            // back and excluded from the pair loop; for length 7, end is 6, pairs start at 0, 2
            // and 4, and index 6 is handled alone.
            if (length % 2 != 0) {
                end = length - 1
                result[end] = chars[end] - shift.toInt()
            } else {
                end = length
            }
            // The pair loop runs only when at least one complete pair exists.
            if (end > 1) {
                val temp = cipherCounter + 111
                cipherState = temp % 128
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= end) {
                        break
                    }
                    // The current pair is written into state, so the reflected helpers can read it
                    // through the PairState object they are given.
                    val first = chars[index]
                    state.firstChar = first
                    val second = chars[index + 1]
                    state.secondChar = second
                    // A pair of identical characters skips the table entirely and is only shifted
                    // back.
                    if (first == second) {
                        cipherState = (cipherCounter + 91) % 128
                        result[index] = first - shift.toInt()
                        result[index + 1] = second - shift.toInt()
                    } else {
                        // The returned column is compared with state.secondColumn to choose one of
                        // three table mappings.
                        val matchedColumn: Int = try {
                            var method: Any? = MethodCache.lookup(791080970)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = MethodCache.resolve((50637 - zoomControlsTimeout.sign).toChar(),
                                        KeyEvent.normalizeMetaState(0) + 36, Drawable.resolveOpacity(0, 0), -707735952, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, intClass, Any::class.java, Any::class.java,
                                                intClass, Any::class.java, Any::class.java, intClass, Any::class.java, Any::class.java,
                                                intClass, Any::class.java))
                            }
                            (method as Method).invoke(null, state, state, width.code, state, state, width.code, state, state,
                                    width.code, state, state, width.code, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // On a column match the first output comes from the position the second
                        // helper returns, and the second from the second character's own row and
                        // column.
                        if (matchedColumn == secondColumn) {
                            val shiftedPosition: Int = try {
                                var method: Any? = MethodCache.lookup(-1601393207)
                                if (method == null) {
                                    method = MethodCache.resolve((((Process.getThreadPriority(0) + 20) shr 6) + 50636).toChar(),
                                            Color.argb(0, 0, 0, 0) + 36, SystemClock.uptimeMillis().sign - 1, 1517982643, false, "",
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, intClass, intClass, Any::class.java,
                                                    Any::class.java, intClass, intClass, Any::class.java, intClass, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state, width.code, width.code, state, state, width.code,
                                        width.code, state, width.code, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            val pairIndex = state.index
                            result[pairIndex] = table[shiftedPosition]
                            result[pairIndex + 1] = table[secondPosition]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: both columns move one step left with wraparound, and
                            // adding width - 1 before the modulo keeps the result non-negative;
                            // with width 5, column 0 becomes (0 + 4) % 5 = 4.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width.code - 1) % width.code
                                val shiftedSecondColumn = state.secondColumn
                                val pairIndex = state.index
                                result[pairIndex] = table[firstRow * width.code + firstColumn]
                                result[pairIndex + 1] = table[secondRow * width.code + shiftedSecondColumn]
                            } else {
                                val secondPosition = secondRow * width.code + state.firstColumn
                                val pairIndex = state.index
                                result[pairIndex] = table[firstRow * width.code + secondColumn]
                                result[pairIndex + 1] = table[secondPosition]
                            }
                        }
                    }
                    // Advances to the next pair; end is even, so the index always lands exactly on
                    // end.
                    state.index += 2
                }
            }
            // This pass covers every output position, including an unpaired last character.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Decodes a key-stream string; the first four characters only seed the stream.
        private fun decodeStream(input: String, offset: Int, out: Array<Any?>) {
            val chars = input.toCharArray()
            // Counter bookkeeping only; cipherState does not feed into the decoded characters.
            cipherState = (cipherCounter + 121) % 128
            val state = StreamState()
            // The prepared array keeps four seed characters in front of the encoded characters.
            val decoded = StreamState.prepare(streamKey xor -0x39cadcd6a4c9de9cL, chars, offset)
            state.index = 4
            while (true) {
                val index = state.index
                if (index >= decoded.size) {
                    break
                }
                cipherState = (cipherCounter + 3) % 128
                // position is the zero-based index within the output, so decoded index 4 maps to
                // position 0.
                state.offset = index - 4
                val position = state.offset
                // Each character is XORed with the seed at index % 4, so index 9 uses decoded[1];
                // because seeds 0 through 3 are never overwritten, the in-place writes below
                // cannot affect later steps.
                val value = (decoded[index].code xor decoded[index % 4].code).toLong()
                val key = streamKey
                val decodedChar: Char = try {
                    var method: Any? = MethodCache.lookup(1690444152)
                    if (method == null) {
                        val longClass = Long::class.java
                        method = MethodCache.resolve((TextUtils.lastIndexOf("", '0', 0) + 50637).toChar(),
                                TextUtils.indexOf("", '0', 0) + 37, ViewConfiguration.getPressedStateDuration() shr 16,
                                -1640751358, false, "", arrayOf<Class<*>>(longClass, longClass, longClass))
                    }
                    (method as Method).invoke(null, value, position.toLong(), key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = decodedChar
                // Nothing else in this loop changes state.index, so this helper call is what must
                // advance the index for the loop to end.
                try {
                    var method: Any? = MethodCache.lookup(-1632907349)
                    if (method == null) {
                        method = MethodCache.resolve((TextUtils.indexOf("", "", 0) + 50636).toChar(),
                                TextUtils.indexOf("", "") + 36, ExpandableListView.getPackedPositionForGroup(0).sign,
                                1683878353, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four seed characters, so the output has decoded.size - 4 characters.
            out[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
