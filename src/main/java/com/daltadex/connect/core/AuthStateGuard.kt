/*
 * Runs two precondition checks that throw ErrorInfo when they fail. ensureInitialized passes only
 * when the StatusProvider reports CONNECTED, and ensureRegistered passes only when the AppSettings
 * registration is active. On failure, each check has the companion's decode routine build the
 * message text into a one-element out array, then throws with NOT_INITIALIZED or NOT_REGISTERED.
 * decode rebuilds that text pair by pair from a character grid, using reflective helpers looked up
 * through ReflectionCache and a DecodeState object that carries the pair position and grid
 * coordinates between them. The companion's counters are shared by every instance and every call,
 * and each path moves them modulo 128.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import app.crypto.AppSettings
import connection.ConnectionStatus
import connection.StatusProvider
import app.store.AuthStateCheck
import java.lang.reflect.Method

/**
 * A tiny “guard” type:
 * - It only enforces invariants (is SDK initialized? is the user registered?).
 */
class AuthStateGuard(
    private val statusProvider: StatusProvider,
    private val session: AppSettings,
) : AuthStateCheck {

    /**
     * Nothing is cached: the connection status is read again on every call, so a guard that passed
     * earlier can throw later once the provider stops reporting CONNECTED.
     */
    override fun ensureInitialized() {
        pendingError = (stateF + 119) % 128
        if (statusProvider.currentStatus() == ConnectionStatus.CONNECTED) {
            val step = stateF + 37
            pendingError = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return
        }
        val errorType = ErrorType.NOT_INITIALIZED
        // Color.rgb(0, 0, 0) is opaque black, the Int -16777216, so the message length works out
        // to -16777216 + 16777245 = 29.
        val length = Color.rgb(0, 0, 0) + 16777245
        // For any double-tap timeout below 65536 ms the shift yields 0, so the key byte is 94.
        val key = (94 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
        val out = arrayOfNulls<Any>(1)
        decode("", length, key, out)
        // decode leaves its result in out[0] as a String, and the cast relies on that; intern
        // returns the canonical instance of the text.
        val message = (out[0] as String).intern()
        throw ErrorInfo(errorType, message)
    }

    /**
     * Reads the registration state from the AppSettings on each call, with no caching in the
     * guard.
     */
    override fun ensureRegistered() {
        pendingError = (stateF + 125) % 128
        if (session.registration().isActive()) {
            pendingError = (stateF + 89) % 128
            return
        }
        val errorType = ErrorType.NOT_REGISTERED
        // getPackedPositionType(0L) returns the group type, which is 0, so the message is 34 chars
        // long.
        val length = ExpandableListView.getPackedPositionType(0L) + 34
        // For fading-edge lengths below 65536 the shift yields 0, so the key byte is 35.
        val key = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 35).toByte()
        val out = arrayOfNulls<Any>(1)
        decode("", length, key, out)
        val message = (out[0] as String).intern()
        throw ErrorInfo(errorType, message)
    }

    companion object {
        /**
         * pendingError, stateF, stateG and stateH live in the companion, so all guards and both
         * checks read and write the same values.
         */
        private var pendingError = 0
        private var stateF = 1
        private var stateG = 0
        private var stateH = 1
        /**
         * keyTable is unpacked into a fresh copy on every decode call, and the stored array itself
         * is never rewritten. When it is null, unpacking is skipped and the grid lookups read the
         * null reference.
         */
        private var keyTable: CharArray? = charArrayOf()
        /**
         * keyChar is passed through the same conversion as the table entries, and the result's
         * char code becomes the grid width.
         */
        private var keyChar = '\uf3e8'

        /** Decodes an obfuscated string constant of [length] chars into out[0]. */
        private fun decode(encoded: String, length: Int, key: Byte, out: Array<Any?>) {
            stateG = (stateH + 43) % 128
            val source = encoded.toCharArray()
            val state = DecodeState()
            var table = keyTable
            val intType = Int::class.java
            val objectType = Any::class.java
            // unpack the substitution table
            if (table != null) {
                val size = table.size
                val unpacked = CharArray(size)
                stateG = (stateH + 115) % 128
                var index = 0
                while (index < size) {
                    val step = stateG + 21
                    stateH = step % 128
                    if (step % 2 == 0) {
                        val entry = table[index]
                        val converted = try {
                            val method = ReflectionCache.lookup(317205544)
                                ?: ReflectionCache.resolve(
                                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 50636).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 37, Color.alpha(0),
                                    -400682414, false, "", arrayOf<Class<*>>(intType)
                                )
                            (method as Method).invoke(null, entry.code) as Char
                        } catch (error: Throwable) {
                            // Reflection wraps any failure inside the invoked method, so its cause
                            // is rethrown to surface the real exception. The error itself is
                            // rethrown only when it has no cause.
                            throw error.cause ?: error
                        }
                        unpacked[index] = converted
                        continue
                    }
                    val entry = table[index]
                    val converted = try {
                        val method = ReflectionCache.lookup(317205544)
                            ?: ReflectionCache.resolve(
                                (50636 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 36,
                                ViewConfiguration.getScrollBarSize() shr 8, -400682414, false, "",
                                arrayOf<Class<*>>(intType)
                            )
                        (method as Method).invoke(null, entry.code) as Char
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    unpacked[index] = converted
                    index++
                }
                // Later lookups read the local unpacked copy, while the companion field keeps its
                // original contents.
                table = unpacked
            }
            val keyValue = keyChar
            val gridWidth = try {
                val method = ReflectionCache.lookup(317205544)
                    ?: ReflectionCache.resolve(
                        (50636 - TextUtils.getOffsetBefore("", 0)).toChar(),
                        36 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        ViewConfiguration.getScrollBarSize() shr 8, -400682414, false, "", arrayOf<Class<*>>(intType)
                    )
                (method as Method).invoke(null, keyValue.code) as Char
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            // width is the number of columns of the grid, and a cell's table index is row * width
            // + column.
            val width = gridWidth.code
            val decoded = CharArray(length)
            val pairEnd: Int
            // an odd trailing char is only shifted by the key
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (source[pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }
            // A length of 0 or 1 leaves no pair to process, and the loop is skipped.
            if (pairEnd > 1) {
                state.pos = 0
                while (true) {
                    val pos = state.pos
                    if (pos >= pairEnd) {
                        break
                    }
                    val counter = stateG
                    stateH = (counter + 19) % 128
                    val first = source[pos]
                    state.first = first
                    val second = source[pos + 1]
                    state.second = second
                    // A pair of two equal chars bypasses the grid lookup. In the odd-step branch
                    // each char is simply lowered by the key byte.
                    if (first == second) {
                        val step = counter + 109
                        stateH = step % 128
                        if (step % 2 == 0) {
                            decoded[pos] = (first.code * key).toChar()
                            decoded[pos shr 1] = (second.code shr key.toInt()).toChar()
                        } else {
                            decoded[pos] = (first.code - key).toChar()
                            decoded[pos + 1] = (second.code - key).toChar()
                        }
                    } else {
                        // locates both chars of the pair in the table grid
                        val located = try {
                            var method = ReflectionCache.lookup(791080970)
                            if (method == null) {
                                method = ReflectionCache.resolve(
                                    (50636 - Color.green(0)).toChar(),
                                    36 - ExpandableListView.getPackedPositionGroup(0L),
                                    (android.os.Process.getThreadPriority(0) + 20) shr 6,
                                    -707735952, false, "",
                                    arrayOf<Class<*>>(
                                        objectType, objectType, intType, objectType, objectType, intType,
                                        objectType, objectType, intType, objectType, objectType, intType, objectType
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width,
                                state, state, width, state
                            ) as Int
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                        val colB = state.colB
                        // In this case a second helper computes the first char's table index from
                        // state and width. The second char's index is built directly from rowB and
                        // colB.
                        if (located == colB) {
                            val firstIndex = try {
                                var method = ReflectionCache.lookup(-1601393207)
                                if (method == null) {
                                    method = ReflectionCache.resolve(
                                        (TextUtils.getTrimmedLength("") + 50636).toChar(),
                                        36 - Color.red(0),
                                        -1 - MotionEvent.axisFromString(""),
                                        1517982643, false, "",
                                        arrayOf<Class<*>>(
                                            objectType, objectType, intType, intType, objectType, objectType,
                                            intType, intType, objectType, intType, objectType
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state, width, width, state,
                                    width, state
                                ) as Int
                            } catch (error: Throwable) {
                                throw error.cause ?: error
                            }
                            val secondIndex = state.rowB * width + state.colB
                            val target = state.pos
                            decoded[target] = table!![firstIndex]
                            decoded[target + 1] = table[secondIndex]
                        } else {
                            val rowA = state.rowA
                            val rowB = state.rowB
                            if (rowA == rowB) {
                                // same row: step both columns back by one
                                val colA = (state.colA + width - 1) % width
                                // The shifted columns are written back into state so that it
                                // matches the chars written for this pair.
                                state.colA = colA
                                val shiftedColB = (colB + width - 1) % width
                                state.colB = shiftedColB
                                val target = state.pos
                                decoded[target] = table!![rowA * width + colA]
                                decoded[target + 1] = table[rowB * width + shiftedColB]
                            } else {
                                // The two chars trade columns while keeping their rows. Example:
                                // (rowA 1, colA 0) and (rowB 2, colB 3) become the cells (1, 3)
                                // and (2, 0).
                                val secondIndex = rowB * width + state.colA
                                val target = state.pos
                                decoded[target] = table!![rowA * width + colB]
                                decoded[target + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Each pass consumes exactly two source chars, which keeps pos even and below
                    // pairEnd.
                    state.pos += 2
                }
            }
            var index = 0
            while (index < length) {
                // This last pass covers every position, including an odd trailing char that
                // bypassed the pair step.
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
                index++
                stateH = (stateG + 13) % 128
            }
            // Callers read the result back from out[0].
            out[0] = String(decoded)
        }
    }
}
