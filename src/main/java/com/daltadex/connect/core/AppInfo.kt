/*
 * Processes the outcome of a network request. If data arrives with no error, it settles the
 * session name, updates settings and session state, parses the data, publishes an event on the
 * bus, and forwards a copy of the data with some keys removed. If there is no data, or an error is
 * given, it passes that error on or builds a NOT_REGISTERED one. Key names and message strings
 * come from two companion decoders that turn packed ints or characters into text through methods
 * looked up in MethodCache. The companion also holds counters that are shared by all instances and
 * updated on each call.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.crypto.AppSettings
import device.DeviceInfoSource
import events.EventBus
import events.EventMessage
import java.lang.reflect.Method
import java.util.Date
import network.ApiResponse
import network.ResponseHandler
import org.json.JSONObject
import session.SessionInfo
import app.store.DataParser
import app.store.EventSink

/**
 * Takes results through ResponseHandler.onResult and reports each one to callback: the parsed JSON
 * with a null error on success, or an empty JSONObject with an error otherwise.
 */
class AppInfo(
    private val sessionStore: DeviceInfoSource,
    private val sessionState: SessionInfo,
    private val eventBus: EventBus,
    private val analyticsTracker: AppSettings,
    private val jsonSender: EventSink,
    private val responseParser: DataParser,
    private val callback: (Any?, ErrorTypes.ErrorInfo?) -> Unit
) : ResponseHandler {

    /**
     * Static state shared by every instance: the key table and seed read by both decoders, and
     * counters that the instance methods also write.
     */
    companion object {
        /**
         * Set by loadKeys. It stays null only if loadKeys has not run, which would make
         * decodeBlocks fail at its non-null assertion.
         */
        private var keyTable: IntArray? = null
        /**
         * In decodeChars it is XORed with a fixed constant to prepare the buffer, and it is also
         * passed unchanged as the third argument for each character.
         */
        private var seed: Long = 0L

        // Branch counters
        private var dispatchState = 0
        /**
         * Each counter is assigned a sum taken modulo 128. In some methods the sum's parity picks
         * between two branches that run the same work.
         */
        private var dispatchNext = 1
        private var initState = 0
        private var decodeState = 0
        private var decodeNext = 0
        private var initNext = 0

        /**
         * Runs loadKeys once, when the companion is first used and before any decoder can read
         * keyTable or seed. With initState at 0 the step is 119, which is odd, so the even branch
         * is skipped.
         */
        init {
            initNext = 1
            decodeNext = 1
            loadKeys()
            val step = initState + 119
            initNext = step % 128
            if (step % 2 == 0) {
                val unused = 76 / 0
            }
        }

        /**
         * JvmStatic exposes this as a static method to Java callers. Calling it again resets both
         * keyTable and seed.
         */
        @JvmStatic
        internal fun loadKeys() {
            keyTable = intArrayOf()
            seed = 8268068271239945175L
        }

        // Decodes packed int blocks into a string of the given length, written to out[0]
        private fun decodeBlocks(data: IntArray, length: Int, out: Array<Any?>) {
            val block = CipherBlock()
            val chunk = CharArray(4)
            val chars = CharArray(data.size * 2)
            var keys = keyTable
            val intType = Int::class.javaPrimitiveType
            // First pass: each entry of keyTable is mapped through the method cached under id
            // 316937425. Only the size of the result is used later, to set the length of expanded.
            if (keys != null) {
                val count = keys.size
                val decoded = IntArray(count)
                var index = 0
                while (index < count) {
                    val step = decodeState + 73
                    decodeNext = step % 128
                    if (step % 2 == 0) {
                        val key = keys[index]
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(key)
                            var method = MethodCache.find(316937425)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    (TextUtils.indexOf("", '0', 0) + 50637).toChar(),
                                    35 - MotionEvent.axisFromString(""), TextUtils.lastIndexOf("", '0', 0) + 1,
                                    -401462613, false, "", arrayOf<Class<*>?>(intType)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (thrown: Throwable) {
                            // Method.invoke wraps any exception thrown by the target in
                            // InvocationTargetException. Rethrowing the cause lets callers see the
                            // original exception.
                            throw thrown.cause ?: thrown
                        }
                        decoded[index] = value
                        continue
                    }
                    val key = keys[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        // The method is resolved once and then served from MethodCache. All three
                        // key loops use the same id and parameter type, so each loop gets the same
                        // lookup.
                        var method = MethodCache.find(316937425)
                        if (method == null) {
                            val typeChar = (50635 - TextUtils.indexOf("", '0')).toChar()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodCache.resolve(
                                typeChar,
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 37,
                                Color.rgb(0, 0, 0) + 16777216, -401462613, false, "", arrayOf<Class<*>?>(intType)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    decoded[index] = value
                    index++
                }
                keys = decoded
            }
            val count = keys!!.size
            val expanded = IntArray(count)
            // Second pass: keyTable is mapped again with the same method, and that result, not the
            // first, is copied into expanded as the working subkeys.
            var source = keyTable
            if (source != null) {
                decodeState = (decodeNext + 27) % 128
                val sourceCount = source.size
                val decoded = IntArray(sourceCount)
                for (index in 0 until sourceCount) {
                    val key = source[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodCache.find(316937425)
                        if (method == null) {
                            val typeChar = (KeyEvent.normalizeMetaState(0) + 50636).toChar()
                            val nameLength = 36 - Color.green(0)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodCache.resolve(
                                typeChar, nameLength,
                                if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1,
                                -401462613, false, "", arrayOf<Class<*>?>(intType)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    decoded[index] = value
                }
                decodeState = (decodeNext + 125) % 128
                source = decoded
            }
            System.arraycopy(source, 0, expanded, 0, count)
            block.position = 0
            // The loop exits when block.position reaches data.size. It relies on the method cached
            // under id 1332619705, which is given the block, to move position forward.
            while (true) {
                val position = block.position
                if (position >= data.size) {
                    break
                }
                decodeNext = (decodeState + 57) % 128
                val packed = data[position]
                // Each int holds two 16-bit chars, high half then low half. For example,
                // 0x00410042 yields 0x41 and 0x42, and left is then rebuilt as (0x41 shl 16) +
                // 0x42 = 0x00410042, the original int.
                chunk[0] = (packed shr 16).toChar()
                val first = chunk[0]
                chunk[1] = packed.toChar()
                val second = chunk[1]
                chunk[2] = (data[position + 1] shr 16).toChar()
                val third = chunk[2]
                chunk[3] = data[position + 1].toChar()
                val fourth = chunk[3]
                block.left = (first.code shl 16) + second.code
                block.right = (third.code shl 16) + fourth.code
                CipherBlock.flipKeys(expanded)
                // There are sixteen rounds. In each one, left is XORed with subkey
                // expanded[round], mixed by CipherBlock.round, and passed with the block to a
                // resolved method whose result becomes the new right half. The old right half
                // becomes left.
                for (round in 0 until 16) {
                    block.left = block.left xor expanded[round]
                    val mixed = CipherBlock.round(block.left)
                    val value: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = block
                        args[2] = block
                        args[1] = mixed
                        args[0] = block
                        var method = MethodCache.find(262288218)
                        if (method == null) {
                            method = MethodCache.resolve(
                                (50635 - TextUtils.lastIndexOf("", '0')).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 37, Color.green(0), -179040992,
                                false, "", arrayOf<Class<*>?>(Any::class.java, intType, Any::class.java, Any::class.java)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (thrown: Throwable) {
                        throw thrown.cause ?: thrown
                    }
                    block.left = block.right
                    block.right = value
                }
                // Swaps the halves back after the last round, then XORs right with expanded[16]
                // and left with expanded[17]. expanded therefore needs at least 18 entries.
                val left = block.left
                block.left = block.right
                val swapped = block.left
                block.right = left
                val newRight = left xor expanded[16]
                block.right = newRight
                val newLeft = swapped xor expanded[17]
                block.left = newLeft
                // ushr splits each 32-bit half into two chars without sign extension, so each
                // input int becomes exactly two output chars.
                chunk[0] = (newLeft ushr 16).toChar()
                chunk[1] = newLeft.toChar()
                chunk[2] = (newRight ushr 16).toChar()
                chunk[3] = newRight.toChar()
                CipherBlock.flipKeys(expanded)
                val target = block.position
                // Output goes to index position*2 onward. chars is sized data.size*2, matching the
                // two chars that each input int yields.
                chars[target * 2] = chunk[0]
                chars[target * 2 + 1] = chunk[1]
                chars[target * 2 + 2] = chunk[2]
                chars[target * 2 + 3] = chunk[3]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = block
                    args[0] = block
                    var method = MethodCache.find(1332619705)
                    if (method == null) {
                        method = MethodCache.resolve(
                            (50636 - View.MeasureSpec.getMode(0)).toChar(),
                            35 - android.os.Process.getGidForName(""),
                            TextUtils.lastIndexOf("", '0', 0) + 1, -1248323645, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
            }
            // Keeps only the first length chars. A length larger than chars.size makes the String
            // constructor throw IndexOutOfBoundsException.
            out[0] = String(chars, 0, length)
        }

        // Decodes an encoded character string of the given length, written to out[0]
        private fun decodeChars(text: String?, length: Int, out: Array<Any?>) {
            var state = decodeState
            val step = state + 35
            decodeNext = step % 128
            val source: Any?
            if (step % 2 == 0) {
                val unused = 89 / 0
                if (text == null) {
                    source = text
                } else {
                    state += 27
                    decodeNext = state % 128
                    source = text.toCharArray()
                }
            } else if (text == null) {
                source = text
            } else {
                state += 27
                decodeNext = state % 128
                source = text.toCharArray()
            }
            // A null text stays null here and is passed to CharCipher.prepare as null.
            val chars = source as CharArray?
            val cipher = CharCipher()
            val buffer = CharCipher.prepare(seed xor 0xc63523295b362164uL.toLong(), chars, length)
            cipher.position = 4
            while (true) {
                val position = cipher.position
                if (position >= buffer.size) {
                    break
                }
                decodeNext = (decodeState + 33) % 128
                val offset = position - 4
                cipher.offset = offset
                // Example: at position 6 the char is XORed with buffer[2], and offset 2 is sent as
                // the index argument.
                val mixed = (buffer[position].code xor buffer[position % 4].code).toLong()
                val index = offset.toLong()
                val key = seed
                val value: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = index
                    args[0] = mixed
                    var method = MethodCache.find(1690444152)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val typeChar = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 50635).toChar()
                        val nameLength = 36 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val nameOffset = KeyEvent.getMaxKeyCode() shr 16
                        val types = arrayOfNulls<Class<*>>(3)
                        val longType = Long::class.javaPrimitiveType
                        types[0] = longType
                        types[1] = longType
                        types[2] = longType
                        method = MethodCache.resolve(typeChar, nameLength, nameOffset, -1640751358, false, "", types)
                    }
                    value = (method as Method).invoke(null, *args) as Char
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
                buffer[position] = value
                // The method cached under id -1632907349 receives the cipher, and the loop depends
                // on it to advance cipher.position toward buffer.size.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cipher
                    args[0] = cipher
                    var method = MethodCache.find(-1632907349)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodCache.resolve(
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 50635).toChar(),
                            36 - (ViewConfiguration.getLongPressTimeout() shr 16), Drawable.resolveOpacity(0, 0),
                            1683878353, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (thrown: Throwable) {
                    throw thrown.cause ?: thrown
                }
            }
            // Drops the four-char header, so the result has buffer.size - 4 characters.
            val result = String(buffer, 4, buffer.size - 4)
            decodeNext = (decodeState + 49) % 128
            out[0] = result
        }
    }

    /**
     * Four decoded key names that sendSanitized strips from the outgoing copy of the response
     * data.
     */
    private val ignoredKeys: List<String?>

    /**
     * Decodes the four key names in order, two with decodeBlocks and two with decodeChars. Each
     * length is computed from platform values, and each result is interned so equal names share
     * one instance.
     */
    init {
        val firstData = intArrayOf()
        val firstLength = 11 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val keys = arrayOfNulls<String>(4)
        val firstOut = arrayOfNulls<Any>(1)
        decodeBlocks(firstData, firstLength, firstOut)
        keys[0] = (firstOut[0] as String).intern()
        val secondData = intArrayOf()
        val secondLength = 13 - (android.os.Process.myTid() shr 22)
        val secondOut = arrayOfNulls<Any>(1)
        decodeBlocks(secondData, secondLength, secondOut)
        keys[1] = (secondOut[0] as String).intern()
        val thirdLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1
        val thirdOut = arrayOfNulls<Any>(1)
        decodeChars("", thirdLength, thirdOut)
        keys[2] = (thirdOut[0] as String).intern()
        val fourthLength = 1 - Color.green(0)
        val fourthOut = arrayOfNulls<Any>(1)
        decodeChars("", fourthLength, fourthOut)
        keys[3] = (fourthOut[0] as String).intern()
        ignoredKeys = listOf(*keys)
    }

    /**
     * Copies the JSON by serialising it and parsing it back. Removing keys therefore leaves the
     * caller's object unchanged, and that object has already been handed to responseParser.
     * Removing a key that is absent does nothing.
     */
    private fun sendSanitized(json: JSONObject) {
        val clone = JSONObject(json.toString())
        ignoredKeys.forEach {
            val step = dispatchState + 81
            dispatchNext = step % 128
            if (step % 2 == 0) {
                clone.remove(it)
                val unused = 66 / 0
            } else {
                clone.remove(it)
            }
        }
        jsonSender.a(clone)
        // The counter is updated only after jsonSender has accepted the copy. If the send throws,
        // dispatchState is left unchanged.
        dispatchState = (dispatchNext + 87) % 128
    }

    /**
     * Casts to ApiResponse before handling. A null result passes through as null, but a non-null
     * object of another type throws ClassCastException before callback runs.
     */
    override fun onResult(result: Any?, error: ErrorTypes.ErrorInfo?) {
        val step = dispatchNext + 47
        dispatchState = step % 128
        val parity = step % 2
        handleResult(result as ApiResponse?, error)
        if (parity != 0) {
            val unused = 82 / 0
        }
    }

    /**
     * Calls callback exactly once on every path that does not throw. res starts empty and is
     * replaced only on the success path.
     */
    private fun handleResult(result: ApiResponse?, error: ErrorTypes.ErrorInfo?) {
        var res = JSONObject()
        var err: ErrorTypes.ErrorInfo? = error
        val data = result?.data

        // Success needs both data and no error. Data that arrives together with an error skips
        // this block and is reported only through the error.
        if (data != null && err == null) {
            var sessionName: String = sessionState.c() ?: ""
            // Handle session name/ID logic
            val keyLength = TextUtils.getTrimmedLength("") + 1
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars("", keyLength, keyOut)
            // optString returns an empty string when the key is missing, so a blank local name can
            // be replaced with a blank stored name.
            val storedName = data.optString((keyOut[0] as String).intern())
            var isNew = false
            // The session is marked new only when no local name exists. In that case the name from
            // the response data is adopted.
            if (sessionName.isBlank()) {
                sessionName = storedName
                isNew = true
            }
            analyticsTracker.q(sessionStore.c())
            analyticsTracker.B(1)

            // Name and new-flag are written before analyticsTracker.r receives sessionState, so
            // settings see the updated values.
            sessionState.h(sessionName)
            sessionState.g(isNew)
            analyticsTracker.r(sessionState)
            analyticsTracker.l(Date())
            // The parser is given the raw data first, then asked to build the result JSON for the
            // chosen session name.
            responseParser.d(data)
            res = responseParser.c(sessionName)
            // Build and send event bus message
            val nameLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1
            val nameOut = arrayOfNulls<Any>(1)
            decodeChars("", nameLength, nameOut)
            val msg = EventMessage(
                (nameOut[0] as String).intern(),
                res
            )
            // The event is published with the parsed result before the stripped copy of the raw
            // data is sent through jsonSender.
            eventBus.b(msg)
            sendSanitized(data)
        }

        // Failure path. An error passed in is kept as it is. Otherwise a NOT_REGISTERED error is
        // built whose message is the decoded prefix followed by the status code. If result was
        // null, the status is null and StringBuilder appends the text "null".
        if (data == null || err != null) {
            if (err == null) {
                val statusCode = result?.statusCode
                val builder = StringBuilder(47)
                val prefixLength = KeyEvent.keyCodeFromString("") + 1
                val prefixOut = arrayOfNulls<Any>(1)
                decodeChars("", prefixLength, prefixOut)
                err = ErrorTypes.ErrorInfo(
                    ErrorTypes.ErrorType.NOT_REGISTERED,
                    builder.append((prefixOut[0] as String).intern()).append(statusCode).toString()
                )
            }
        }
        callback(res, err)
    }
}
