/*
 * Routes a JSON in-app message to one of six handlers based on the leading part of its type
 * string, and holds the string decoding that yields both the separator and the six type names.
 * createModel first trims the type with decodeKey and matches the key's hash against six
 * constants. It then decodes the candidate name with decryptChars or decryptLongs and compares it
 * with the key before delegating. Both decoders write their result into a one-slot out array and
 * call methods fetched through MethodResolver by numeric id, passing a mutable state object that
 * those methods read and fill. The companion counters are shared by all instances, and for empty
 * input they decide whether decodeKey returns an empty string or throws.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Each constructor handler serves exactly one type name, and none of them is called unless the
 * decoded name equals the key.
 */
class InAppMessageRouter(
    private val messageHandler: InAppBasicParser,
    private val imageHandler: InAppResponseParser,
    private val buttonHandler: InAppRecordParser,
    private val layoutHandler: InAppMessageJsonMapper,
    private val actionHandler: InAppMetricsParser,
    private val notificationHandler: MessageBuilder
) : BaseJsonConverter<ParseResult>() {
    // Picks the parser whose decoded type name matches the prefix of the type.
    override fun createModel(type: String, json: JSONObject): ParseResult? {
        // The key is the type text up to the first occurrence of the decoded separator, so every
        // suffix after it is ignored when choosing a handler.
        val key = decodeKey(type)
        // The hash only narrows the choice to one candidate; the decoded-name comparison inside
        // each branch confirms the match, so a different key with a colliding hash still falls
        // through to null.
        when (key.hashCode()) {
            -1321546630 -> {
                // Each branch allocates its own one-slot array because the decoders return their
                // string by writing out[0] rather than by a return value.
                val out = arrayOfNulls<Any>(1)
                decryptChars(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 7, "",
                    (62 - AndroidCharacter.getMirror('0').code).toByte(), out)
                // Kotlin == on strings compares content, so intern() has no effect on whether the
                // comparison matches.
                if (key == (out[0] as String).intern()) {
                    // Only this handler receives the full type string as well as the JSON; every
                    // other branch passes the JSON alone.
                    return notificationHandler.createModel(type, json)
                }
            }
            3143036 -> {
                val out = arrayOfNulls<Any>(1)
                // The integer key is computed from a platform call plus a literal instead of being
                // written as one constant.
                decryptLongs("", 44201 - View.MeasureSpec.makeMeasureSpec(0x0, 0x0), out)
                if (key == (out[0] as String).intern()) {
                    return messageHandler.fromJson(json)
                }
            }
            93166550 -> {
                val out = arrayOfNulls<Any>(1)
                decryptChars((ViewConfiguration.getScrollBarSize() shr 8) + 5, "",
                    (90 - TextUtils.indexOf("", '0', 0x0, 0x0)).toByte(), out)
                if (key == (out[0] as String).intern()) {
                    val result = buttonHandler.parseRecord(json)
                    // The counter updates in the branches do not change the returned result; they
                    // only advance the shared mod-128 state that decodeKey reads.
                    mutationCounter = (stateSeed2 + 71) % 128
                    return result
                }
            }
            100313435 -> {
                val out = arrayOfNulls<Any>(1)
                decryptLongs("", TextUtils.getOffsetBefore("", 0x0) + 17957, out)
                // The comparison here is inverted: a mismatch updates the counter and falls out of
                // the when, while a match goes to the image handler.
                if (key != (out[0] as String).intern()) {
                    stateSeed2 = (mutationCounter + 15) % 128
                } else {
                    return imageHandler.parseMessage(json)
                }
            }
            112202875 -> {
                val out = arrayOfNulls<Any>(1)
                decryptChars(4 - ExpandableListView.getPackedPositionChild(0x0L), "",
                    (68 - Gravity.getAbsoluteGravity(0x0, 0x0)).toByte(), out)
                if (key == (out[0] as String).intern()) {
                    return layoutHandler.parseJson(json)
                }
            }
            1901043637 -> {
                val out = arrayOfNulls<Any>(1)
                decryptChars(8 - Color.red(0x0), "",
                    (TextUtils.indexOf("", '0', 0x0, 0x0) + 116).toByte(), out)
                if (key == (out[0] as String).intern()) {
                    return actionHandler.parseMetrics(json)
                }
            }
        }
        // Reached for an unknown key, for a key whose hash matches but whose content differs, and
        // for an empty key, whose hash 0 matches no branch.
        return null
    }

    companion object {
        /**
         * These four counters always stay in the range 0 to 127 because every assignment takes a
         * value modulo 128; as members of the companion object, all router instances share them.
         */
        private var mutationCounter = 0
        private var stateSeed2 = 1
        private var tempState = 0
        private var seedState = 1
        /**
         * This table is read as a grid with modulus columns, so a cell index is row * modulus +
         * col; because it starts empty, table lookups depend on it being filled first.
         */
        private var encryptedChars: CharArray = charArrayOf()
        private var xorKey2 = '\ue68e'
        /**
         * This key is combined with a fixed constant in decryptLongs, divided when one branch runs
         * and XORed when the other does.
         */
        private var longKey = 7631474372982706210L

        // Returns the part of text before the decoded separator, or text itself when there is none.
        private fun decodeKey(text: String): String {
            // For empty text the outcome depends on the shared counters. Starting from stateSeed2
            // = 1: counter is 96, which is even, so mutationCounter becomes 96; next is 197, so
            // stateSeed2 becomes 69; because 197 is odd, the method returns "" instead of
            // throwing.
            if (text.isEmpty()) {
                val counter = stateSeed2 + 95
                mutationCounter = counter % 128
                if (counter % 2 == 0) {
                    val next = mutationCounter + 101
                    stateSeed2 = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return ""
                }
            } else {
                // For non-empty text this only advances the counter and never changes the returned
                // key.
                stateSeed2 = (mutationCounter + 21) % 128
            }
            val out = arrayOfNulls<Any>(1)
            decryptChars(-KeyEvent.getModifierMetaStateMask().toByte(), "",
                ((ViewConfiguration.getLongPressTimeout() shr 16) + 9).toByte(), out)
            // The search is case-sensitive because ignoreCase is false, and only the first
            // occurrence of the separator counts.
            val end = text.indexOf((out[0] as String).intern(), 0, false)
            if (end == -1) {
                return text
            }
            // For example, if the separator occurred at index 4 of the text, the key would be its
            // first four characters.
            val result = text.substring(0, end)
            mutationCounter = (stateSeed2 + 13) % 128
            return result
        }

        // Decodes an obfuscated string through the reflectively resolved lookup table; the result goes to out[0].
        private fun decryptChars(length: Int, text: String?, shift: Byte, out: Array<Any?>) {
            // The text may be null, but the later !! accesses require it to be non-null whenever
            // length is at least 1.
            val cs: CharArray? = text?.toCharArray()
            val state = DecodeState()
            var table = encryptedChars
            val intType: Class<*> = Int::class.javaPrimitiveType!!
            // Every table character is first passed through the resolved method, so the grid used
            // below is the mapped copy and the stored field stays unchanged.
            if (table != null) {
                val cs1 = CharArray(table.size)
                for (i in table.indices) {
                    tempState = (seedState + 125) % 128
                    val c1 = table[i]
                    val decoded = try {
                        // The resolved method is fetched from the cache by id and looked up only
                        // when the cache returns null; the lookup arguments are derived from
                        // platform calls at runtime.
                        var method = MethodResolver.cached(1624795359)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodResolver.lookup(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 36,
                                Color.argb(0x0, 0x0, 0x0, 0x0).toChar(),
                                ViewConfiguration.getTapTimeout() shr 16,
                                134224807,
                                false,
                                "",
                                arrayOf(intType)
                            )
                        }
                        (method as Method).invoke(null, c1.code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps a thrown exception in InvocationTargetException,
                        // so the cause is rethrown to let callers see the original error.
                        throw e.cause ?: e
                    }
                    cs1[i] = decoded
                }
                table = cs1
            }
            // The grid width comes from mapping xorKey2 through the same method used for the table
            // characters.
            val modulus = try {
                val method = MethodResolver.cached(1624795359) ?: MethodResolver.lookup(
                    37 - View.resolveSize(0x0, 0x0),
                    (-1 - ImageFormat.getBitsPerPixel(0x0)).toChar(),
                    Gravity.getAbsoluteGravity(0x0, 0x0),
                    134224807,
                    false,
                    "",
                    arrayOf(intType)
                )
                ((method as Method).invoke(null, xorKey2.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val cs1 = CharArray(length)
            val n =
                if (length % 2 == 0) {
                    length
                } else {
                    val last = length - 1
                    cs1[last] = (cs!![last].code - shift).toChar()
                    last
                }
            if (n > 1) {
                state.pos = 0
                while (state.pos < n) {
                    val pos = state.pos
                    tempState = (seedState + 51) % 128
                    val first = cs!![pos]
                    state.first = first
                    val second = cs[pos + 1]
                    state.second = second
                    // A pair of identical characters is decoded with the shift alone and never
                    // reaches the grid.
                    if (first == second) {
                        seedState = (tempState + 125) % 128
                        if ((tempState + 125) % 2 == 0) {
                            cs1[pos] = (first.code - shift).toChar()
                            cs1[pos - 1] = (second.code shl shift.toInt()).toChar()
                        } else {
                            cs1[pos] = (first.code - shift).toChar()
                            cs1[pos + 1] = (second.code - shift).toChar()
                        }
                    } else {
                        // The resolved method receives the state object many times along with the
                        // modulus; it returns an index and fills rowA, colA, rowB and colB, which
                        // the code below reads.
                        val pairIndex = try {
                            val method = MethodResolver.cached(640054968) ?: MethodResolver.lookup(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 37,
                                (1 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toChar(),
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1,
                                1325270464,
                                false,
                                "",
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType, Any::class.java
                                )
                            )
                            (method as Method).invoke(null, state, state, modulus, state, state, modulus, state, state, modulus, state, state, modulus, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned index equals colA, the first output cell comes from
                        // another resolved call, and the second comes from the row of the second
                        // character combined with the column of the first.
                        if (pairIndex == state.colA) {
                            seedState = (tempState + 25) % 128
                            val r3 = try {
                                val method = MethodResolver.cached(997179582) ?: MethodResolver.lookup(
                                    37 - TypedValue.complexToFloat(0x0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                                    Color.alpha(0x0).toChar(),
                                    View.MeasureSpec.getMode(0x0),
                                    1404548038,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, intType, intType, Any::class.java, Any::class.java,
                                        intType, intType, Any::class.java, intType, Any::class.java
                                    )
                                )
                                (method as Method).invoke(null, state, state, modulus, modulus, state, state, modulus, modulus, state, modulus, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val r2 = state.rowB * modulus + state.colA
                            cs1[state.pos] = table[r3]
                            cs1[state.pos.inc()] = table[r2]
                        } else {
                            var num = state.rowA
                            var num2 = state.colA
                            var num3 = state.rowB
                            var num4 = state.colB
                            // When both characters share a row, both columns step one place left
                            // with wraparound, then swap into the outputs; for example, with
                            // modulus 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            if (num == num3) {
                                num2 = (num2 + modulus - 1) % modulus
                                state.colB = (num4 + modulus - 1) % modulus
                                num4 = state.colB
                                state.colA = num2
                                cs1[state.pos] = table[num * modulus + num4]
                                cs1[state.pos.inc()] = table[num3 * modulus + num2]
                            } else {
                                // When the rows differ, each output character is read from its own
                                // row and column unchanged.
                                cs1[state.pos] = table[num * modulus + num2]
                                cs1[state.pos.inc()] = table[num3 * modulus + num4]
                            }
                        }
                    }
                    state.pos += 2
                }
            }
            seedState = (tempState + 53) % 128
            // Every output character, including the odd trailing one, is XORed with the same fixed
            // constant before the string is built.
            for (i in 0 until length) {
                cs1[i] = (cs1[i].code xor 0x359a).toChar()
            }
            out[0] = String(cs1)
        }

        // Decodes an obfuscated string from its characters and key; the result goes to out[0].
        private fun decryptLongs(text: String?, key: Int, out: Array<Any?>) {
            tempState = (seedState + 121) % 128
            val cs: CharArray? = text?.toCharArray()
            val state: LongDecodeState = LongDecodeState()
            state.key = key
            // The text must be non-null here, and each of its characters produces one long value.
            val allValues = LongArray(cs!!.size)
            val intType: Class<*> = Int::class.javaPrimitiveType!!
            state.index = 0
            // The loop body never increments state.index itself, so progress depends on the method
            // invoked with state afterwards.
            while (state.index < cs.size) {
                val index = state.index
                val counter = seedState + 121
                tempState = counter % 128
                // The parity of seedState + 121 chooses between dividing the computed value by a
                // masked key and XORing it with a mixed key; seedState is not assigned in this
                // loop.
                if (counter % 2 != 0) {
                    val c1 = cs[index]
                    val value = try {
                        // The resolved method turns the character code into a long, using the key
                        // and fields held in state.
                        val method = MethodResolver.cached(-965722372) ?: MethodResolver.lookup(
                            37 - TextUtils.indexOf("", ""),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            ViewConfiguration.getKeyRepeatDelay() shr 16,
                            -1364701820,
                            false,
                            "",
                            arrayOf<Class<*>>(intType, Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, c1.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Dividing by longKey AND the constant yields a quotient rather than the
                    // key-mixing result of the other branch.
                    allValues[index] = value / (longKey and 0x234a7f815eaf4eeeL)
                    try {
                        val method = MethodResolver.cached(291297863) ?: MethodResolver.lookup(
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 36,
                            (TextUtils.lastIndexOf("", '0', 0x0, 0x0) + 1).toChar(),
                            1 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            2038737215,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val c1 = cs[index]
                    val value = try {
                        val method = MethodResolver.cached(-965722372) ?: MethodResolver.lookup(
                            SystemClock.uptimeMillis().compareTo(0L) + 36,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            48 - AndroidCharacter.getMirror('0').code,
                            -1364701820,
                            false,
                            "",
                            arrayOf<Class<*>>(intType, Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, c1.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    allValues[index] = value xor (longKey xor 0x234a7f815eaf4eeeL)
                    try {
                        val method = MethodResolver.cached(291297863) ?: MethodResolver.lookup(
                            (Process.getThreadPriority(0x0) + 20 shr 6) + 37,
                            View.resolveSize(0x0, 0x0).toChar(),
                            ViewConfiguration.getScrollDefaultDelay() shr 16,
                            2038737215,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass turns each long into a character through toInt().toChar(), which
            // keeps only the low 16 bits of the value.
            val cs2 = CharArray(cs.size)
            state.index = 0
            while (state.index < cs.size) {
                cs2[state.index] = allValues[state.index].toInt().toChar()
                try {
                    // This loop relies on the same method as the first pass to advance
                    // state.index; it is invoked after each character is stored.
                    val method = MethodResolver.cached(291297863) ?: MethodResolver.lookup(
                        37 - KeyEvent.normalizeMetaState(0x0),
                        AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                        -1 - ExpandableListView.getPackedPositionForChild(0x0, 0x0).compareTo(0L),
                        2038737215,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result length always equals the input length, since exactly one character is
            // written per input character.
            out[0] = String(cs2)
        }
    }
}
