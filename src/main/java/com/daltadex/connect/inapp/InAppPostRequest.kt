/*
 * Describes a POST request whose body is the given JSON object and whose headers are an empty map.
 * Its URL is the given session id placed between a prefix and a suffix that are decoded at run
 * time. shouldRetry always returns false. The companion holds a lookup table, a mask and mutable
 * counters that each accessor updates. The per-character decode steps run through reflectively
 * resolved methods, which are cached by id. The companion's initializer sets up the table and mask
 * before any URL can be built.
 */
package com.daltadex.connect.inapp

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import network.HttpMethod
import network.RequestSpec
import org.json.JSONObject

class InAppPostRequest(private val url: String, private val body: JSONObject) : RequestSpec {
    companion object {
        private var decodeTable: CharArray? = null
        private var decodeMask: Char = '\u0000'
        private var cursor: Int = 0
        private var seed: Int = 1
        private var initSeed: Int = 0
        private var decodeCursor: Int = 0
        private var decodeSeed: Int = 0
        private var initCursor: Int = 0
        /**
         * initSeed is still 0 here, so seedVal is 57 and initCursor becomes 57. Because 57 is odd,
         * the throw is skipped.
         */
        init {
            initCursor = 1
            decodeSeed = 1
            initDecodeTables()
            val seedVal = initSeed + 57
            initCursor = seedVal % 128
            if (seedVal % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes pairs of characters through the lookup table; the result is stored in res[0].
        private fun decode(count: Int, shift: Byte, s: String, res: kotlin.Array<Any?>) {
            val chars = s.toCharArray()
            val state = DecodeState()
            try {
                val tbl = decodeTable
                val intType = Int::class.java
                var lookupTable = tbl
                // When a table is present, each entry is converted through the resolved method
                // into a new array, and the decoded copy then replaces it as the lookup table. The
                // static table itself stays unchanged.
                if (tbl != null) {
                    val tableSize = tbl.size
                    val decodedTable = CharArray(tableSize)
                    var i = 0
                    while (i < tableSize) {
                        val next = decodeSeed + 35
                        decodeCursor = next % 128
                        // The parity of decodeSeed + 35 only picks which resolver arguments are
                        // used on a cache miss; both paths look up the same method id. With the
                        // initial decodeSeed of 1 the sum is 36, so the even path runs and i
                        // advances.
                        if (next % 2 != 0) {
                            val p = arrayOf<Any?>(tbl[i].code)
                            var method = ReflectionCache.lookup(1624795359)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = ReflectionCache.load(Process.getGidForName("") + 38, TextUtils.indexOf("", "", 0, 0).toChar(), if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1, 134224807, false, "", arrayOf<Class<*>>(intType))
                            }
                            decodedTable[i] = (method as Method).invoke(null, *p) as Char
                            // the index is left unchanged on this path
                            continue
                        }
                        val p3 = arrayOf<Any?>(tbl[i].code)
                        var method = ReflectionCache.lookup(1624795359)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = ReflectionCache.load((ViewConfiguration.getPressedStateDuration() shr 16) + 37, ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar(), ViewConfiguration.getMaximumDrawingCacheSize() shr 24, 134224807, false, "", arrayOf<Class<*>>(intType))
                        }
                        decodedTable[i] = (method as Method).invoke(null, *p3) as Char
                        ++i
                    }
                    lookupTable = decodedTable
                }
                // The mask is converted by the same method, and its code becomes width. Width is
                // the row length of the table grid, used to turn a row and column into a table
                // index.
                val l2 = arrayOf<Any?>(decodeMask.code)
                val cachedMask = ReflectionCache.lookup(1624795359)
                val width = (((if (cachedMask == null) ReflectionCache.load(37 - KeyEvent.normalizeMetaState(0), View.combineMeasuredStates(0, 0).toChar(), ViewConfiguration.getScrollBarSize() shr 8, 134224807, false, "", arrayOf<Class<*>>(intType)) else cachedMask) as Method).invoke(null, *l2) as Char).code
                val decoded = CharArray(count)
                val end: Int
                // An odd count leaves one trailing character outside the pairs, and that character
                // is only shifted down by shift. For example, with count 5, index 4 is shifted
                // while pairs 0–1 and 2–3 go through the pair step.
                if (count % 2 != 0) {
                    decodeSeed = (decodeCursor + 41) % 128
                    end = count - 1
                    decoded[end] = (chars[end].code - shift).toChar()
                } else {
                    end = count
                }
                if (end > 1) {
                    decodeSeed = (decodeCursor + 13) % 128
                    state.position = 0
                    while (true) {
                        var j = state.position
                        if (j >= end) {
                            break
                        }
                        val a = chars[j]
                        state.firstChar = a
                        val b = chars[j + 1]
                        state.secondChar = b
                        // Pairs of equal characters are only shifted down by shift. Unequal pairs
                        // go to the block method, and the state's row and column fields are read
                        // right after that call.
                        if (a != b) {
                            val blockArgs = arrayOf<Any?>(state, state, width, state, state, width, state, state, width, state, state, width, state)
                            var blockMethod = ReflectionCache.lookup(640054968)
                            if (blockMethod == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                blockMethod = ReflectionCache.load(37 - Color.blue(0), TextUtils.getOffsetBefore("", 0).toChar(), if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1, 1325270464, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType, Any::class.java))
                            }
                            val blockVal = (blockMethod as Method).invoke(null, *blockArgs) as Int
                            val secondColumn = state.secondColumn
                            // There are three cases. When the block method's result equals
                            // secondColumn, both indices come from a second method. When the rows
                            // match, both columns move left by one with wraparound. Otherwise the
                            // characters exchange columns.
                            if (blockVal == secondColumn) {
                                decodeCursor = (decodeSeed + 59) % 128
                                val bottomArgs = arrayOf<Any?>(state, state, width, width, state, state, width, width, state, width, state)
                                var bottomMethod = ReflectionCache.lookup(997179582)
                                if (bottomMethod == null) {
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    bottomMethod = ReflectionCache.load(37 - (ViewConfiguration.getTapTimeout() shr 16), (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), 1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1), 1404548038, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java, intType, intType, Any::class.java, Any::class.java, intType, intType, Any::class.java, intType, Any::class.java))
                                }
                                val blockBottom = (bottomMethod as Method).invoke(null, *bottomArgs) as Int
                                // row * width + column flattens a grid cell into a table index;
                                // for example, row 2, column 3 with width 5 gives index 13.
                                val rowContinuation2 = state.secondRow * width + state.secondColumn
                                val blockPos = state.position
                                decoded[blockPos] = lookupTable!![blockBottom]
                                decoded[blockPos + 1] = lookupTable[rowContinuation2]
                            } else {
                                val firstRow = state.firstRow
                                val secondRow = state.secondRow
                                if (firstRow == secondRow) {
                                    decodeCursor = (decodeSeed + 29) % 128
                                    // Adding width - 1 before the modulo moves one column left
                                    // without going negative. With width 5, columns 0 and 3 become
                                    // 4 and 2.
                                    state.firstColumn = (state.firstColumn + width - 1) % width
                                    val blockTop = state.firstColumn
                                    state.secondColumn = (secondColumn + width - 1) % width
                                    val blockBottom = state.secondColumn
                                    val blockPos = state.position
                                    decoded[blockPos] = lookupTable!![firstRow * width + blockTop]
                                    decoded[blockPos + 1] = lookupTable[secondRow * width + blockBottom]
                                } else {
                                    // Each character keeps its own row and takes the other
                                    // character's column.
                                    val rowContinuation2 = secondRow * width + state.firstColumn
                                    val blockPos = state.position
                                    decoded[blockPos] = lookupTable!![firstRow * width + secondColumn]
                                    decoded[blockPos + 1] = lookupTable[rowContinuation2]
                                }
                            }
                        } else {
                            decoded[j] = (a.code - shift).toChar()
                            j++
                            decoded[j] = (b.code - shift).toChar()
                        }
                        // Pairs advance by two. The j++ in the equal-pair branch changes only the
                        // local copy, not state.position.
                        state.position += 2
                    }
                }
                var k = 0
                // As the last step, every output character, including an odd trailing one, is
                // XORed with 13722.
                while (k < count) {
                    decodeCursor = (decodeSeed + 31) % 128
                    decoded[k] = (decoded[k].code xor 13722).toChar()
                    ++k
                }
                // The function returns nothing, so callers read the decoded string from res[0].
                res[0] = String(decoded)
            } catch (ite: Throwable) {
                // Reflection wraps the real failure, so the cause is rethrown when present.
                val cause = ite.cause
                if (cause != null) {
                    throw cause
                }
                throw ite
            }
        }

        private fun buildUrl(sessionId: String): String {
            // The capacity of 45 is only a starting size; the builder grows for longer session
            // ids.
            val builder = StringBuilder(45)
            val prefixLength = TextUtils.lastIndexOf("", '0') + 22
            val prefixShift = (59 - Drawable.resolveOpacity(0, 0)).toByte()
            val prefix = arrayOfNulls<Any>(1)
            decode(prefixLength, prefixShift, "", prefix)
            // The session id is appended as given between the decoded prefix and suffix, with no
            // escaping.
            builder.append((prefix[0] as String).intern()).append(sessionId)
            val suffixLength = 8 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val suffixShift = (51 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte()
            val suffix = arrayOfNulls<Any>(1)
            decode(suffixLength, suffixShift, "", suffix)
            val result = builder.append((suffix[0] as String).intern()).toString()
            cursor = (seed + 53) % 128
            return result
        }

        private fun initDecodeTables() {
            // decode reads both fields, so they must be set before any URL is built; the
            // companion's initializer calls this first.
            decodeTable = CharArray(0)
            decodeMask = '\uE68E'
        }
    }
    /**
     * seed is never reassigned from 1, so next is 94, which is even. The URL is built once and
     * returned, and cursor becomes 94.
     */
    override fun getUrl(): String {
        val next = seed + 93
        cursor = next % 128
        if (next % 2 != 0) {
            buildUrl(url)
            throw NullPointerException()
        }
        return buildUrl(url)
    }

    /**
     * seed + 41 is 42, which is even, so POST is returned and cursor becomes 42.
     */
    override fun getMethod(): HttpMethod {
        val next = seed + 41
        cursor = next % 128
        if (next % 2 != 0) {
            HttpMethod.Companion
            throw NullPointerException()
        }
        return HttpMethod.POST
    }

    /**
     * Each call returns a new empty map, so a caller that adds headers does not affect later
     * requests.
     */
    override fun getHeaders(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        cursor = (seed + 47) % 128
        return map
    }

    /**
     * 1 + 67 is 68, which is even, so the constructor's JSON object itself is returned, not a
     * copy. cursor ends at 36.
     */
    override fun getBody(): JSONObject {
        var current = seed
        val next = current + 67
        cursor = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val result = body
        current += 35
        cursor = current % 128
        return result
    }

    /**
     * 1 + 93 is 94, which is even, so false is returned and a failed request is not retried.
     */
    override fun shouldRetry(): Boolean {
        val next = seed + 93
        cursor = next % 128
        if (next % 2 != 0) {
            val crash = 43 / 0
        }
        return false
    }
}
