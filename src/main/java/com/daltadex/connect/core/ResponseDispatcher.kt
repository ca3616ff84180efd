/*
 * ResponseDispatcher takes an API result through onResult and passes it to dispatch. When the
 * response carries data and there is no error, dispatch hands the data to the DataParser,
 * publishes an EventMessage on the EventBus and reports to the callback. When the data is missing,
 * it reports either the given error or a new REST_FAILURE error that carries the status code. The
 * event name and the error text come from decodeString, a 16-round Feistel-style block routine
 * keyed by the companion keyTable. The companion cursor counters are static state shared by all
 * instances and rewritten on every call.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import api.ApiResponse
import api.ResponseHandler
import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import event.EventBus
import event.EventMessage
import org.json.JSONObject
import app.store.DataParser
import java.lang.reflect.Method

class ResponseDispatcher(
    private val eventBus: EventBus,
    private val dataParser: DataParser,
    private val callback: (JSONObject, ErrorInfo?) -> Unit
) : ResponseHandler {

    /**
     * Every call reaches the callback exactly once, at one of two return points. The event is
     * published only when data is present and error is null.
     */
    private fun dispatch(response: ApiResponse?, error: ErrorInfo?) {
        var dataJson = JSONObject()
        val data = response?.data
        if (data != null) {
            if (error == null) {
                dataParser.parseToken(data)
                // The JSON object sent in the event and to the callback is whatever createEmpty
                // returns, not the parsed data.
                dataJson = dataParser.createEmpty(null)
                val eventName = decodeString(
                    intArrayOf(),
                    ExpandableListView.getPackedPositionGroup(0L) + 18
                ).intern()
                eventBus.dispatch(EventMessage(eventName, dataJson))
            }
            // When data is present alongside an error, nothing is parsed and no event is sent. The
            // callback gets the initial empty JSONObject together with the original error.
            callback(dataJson, error)
            return
        }
        // An incoming error takes priority. Without one, the message is the decoded prefix
        // followed by the status code, and a null response turns that code into the text "null"
        // through Kotlin string concatenation.
        val err = error ?: ErrorInfo(
            ErrorType.REST_FAILURE,
            decodeString(
                intArrayOf(),
                81 - AndroidCharacter.getMirror('0').code
            ).intern() + response?.statusCode
        )
        callback(dataJson, err)
    }

    /**
     * A null result passes through the cast as a null response and ends up in the failure branch.
     * A non-null value of any other type throws ClassCastException before dispatch runs.
     */
    override fun onResult(data: Any?, error: ErrorInfo?) {
        cursorB = (cursorA + 95) % 128
        val raw = data as ApiResponse?
        dispatch(raw, error)
        cursorA = (cursorB + 19) % 128
    }

    /**
     * This state is static, so every dispatcher instance shares one key table and one set of
     * counters. Each counter is kept in 0..127 by the modulo.
     */
    companion object {
        @JvmStatic
        private var keyTable: IntArray = IntArray(0)

        @JvmStatic
        private var cursorA: Int = 0

        @JvmStatic
        private var cursorB: Int = 1

        @JvmStatic
        private var cursorC: Int = 0

        @JvmStatic
        private var cursorD: Int = 1

        // Decodes an encrypted string; the key table is transformed and each round step runs through reflectively resolved methods.
        @JvmStatic
        private fun decodeString(data: IntArray, length: Int): String {
            // state carries the block position (index) and the two 32-bit halves (left, right)
            // between the reflective helpers, which receive it as Any.
            val state = KeyRing()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            val intType = Int::class.javaPrimitiveType!!

            val source = keyTable
            cursorD = (cursorC + 89) % 128
            val firstPass = IntArray(source.size)
            for (n in source.indices) {
                cursorD = (cursorC + 9) % 128
                // Each keyTable entry is mapped through a reflectively loaded int-to-int method.
                // The method is looked up once by its numeric id and reused from the cache
                // afterwards.
                firstPass[n] = try {
                    var method = ReflectionHelper.cached(316937425)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = ReflectionHelper.loadMethod(
                            (Gravity.getAbsoluteGravity(0, 0) + 50636).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 36,
                            if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1,
                            -401462613,
                            false,
                            "",
                            arrayOf<Class<*>>(intType)
                        )
                    }
                    (method as Method).invoke(null, source[n]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
            }

            val keys = IntArray(firstPass.size)
            val secondSource = keyTable
            val secondPass = IntArray(secondSource.size)
            for (n in secondSource.indices) {
                secondPass[n] = try {
                    var method = ReflectionHelper.cached(316937425)
                    if (method == null) {
                        method = ReflectionHelper.loadMethod(
                            (-16726580 - Color.rgb(0, 0, 0)).toChar(),
                            36 - TextUtils.indexOf("", ""),
                            -1 - TextUtils.lastIndexOf("", '0', 0),
                            -401462613,
                            false,
                            "",
                            arrayOf<Class<*>>(intType)
                        )
                    }
                    (method as Method).invoke(null, secondSource[n]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the second transformed copy becomes the round keys. Both arrays have keyTable's
            // size, so the copy fills keys completely.
            System.arraycopy(secondPass, 0, keys, 0, firstPass.size)

            state.index = 0
            while (state.index < data.size) {
                cursorD = (cursorC + 39) % 128
                val position = state.index
                // Each block takes two consecutive ints from data. Each int is split into a high
                // and a low 16-bit char. For example, 0x00410042 gives block[0] = 'A' (0x41) and
                // block[1] = 'B' (0x42).
                val word = data[position]
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                block[3] = data[position + 1].toChar()
                // Rejoining the two chars rebuilds the original int unchanged.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // swap runs once before the rounds and once after the block is written.
                KeyRing.swap(keys)
                // In each round, left is XORed with that round's key and run through substitute.
                // The reflective helper then combines the result with the state into the new right
                // half, while the old right half moves to left.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = KeyRing.substitute(state.left)
                    val next = try {
                        var method = ReflectionHelper.cached(262288218)
                        if (method == null) {
                            method = ReflectionHelper.loadMethod(
                                (TextUtils.getOffsetAfter("", 0) + 50636).toChar(),
                                MotionEvent.axisFromString("") + 37,
                                TextUtils.getOffsetBefore("", 0),
                                -179040992,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, intType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    cursorD = (cursorC + 19) % 128
                }
                // The final exchange undoes the last round's swap. The results are then XORed with
                // keys[16] and keys[17], so the key table needs at least 18 entries.
                val left = state.left
                val swapped = state.right
                state.left = swapped
                state.right = left
                val r = left xor keys[16]
                state.right = r
                val l = swapped xor keys[17]
                state.left = l
                block[0] = (l ushr 16).toChar()
                block[1] = l.toChar()
                block[2] = (r ushr 16).toChar()
                block[3] = r.toChar()
                KeyRing.swap(keys)
                val sz = state.index
                // The four chars of a block go to out at twice the block position, which is why
                // out has twice the input length.
                out[sz * 2] = block[0]
                out[sz * 2 + 1] = block[1]
                out[sz * 2 + 2] = block[2]
                out[sz * 2 + 3] = block[3]
                // Advances the block position
                try {
                    var method = ReflectionHelper.cached(1332619705)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = ReflectionHelper.loadMethod(
                            (50636 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                            36 - View.MeasureSpec.getSize(0),
                            TextUtils.indexOf("", "", 0),
                            -1248323645,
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
            // Only the first length chars are returned, so length must not exceed data.size * 2.
            return String(out, 0, length)
        }
    }
}
