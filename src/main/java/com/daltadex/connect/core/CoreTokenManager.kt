/*
 * Turns integer error codes into token-related ErrorInfo values and broadcasts them to registered
 * callbacks. mapError is the entry point. It first calls createTokenError, which logs the code
 * when a logger is enabled and picks a message for the three token error types. For a recognized
 * code, mapError then switches the stored device info to its disabled form, and publish hands the
 * error to every listener through notifyListener. All message strings and the log tag come from
 * decode, which rebuilds them character by character through helper methods obtained from
 * MethodRegistry. The companion counters are shared by all instances and are rewritten on almost
 * every call.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import com.daltadex.connect.core.internal.logging.LogProvider
import device.DeviceInfo
import errormapping.ErrorMapper
import logging.LogLevel
import app.crypto.AppSettings
import app.sdk.LogUtils
import java.lang.reflect.Method
import kotlin.math.sign

internal class CoreTokenManager(
    private val tokenStore: AppSettings,
    private val logProvider: LogProvider
) : ErrorMapper {
    /**
     * Callbacks that publish fans out to; only addListener and removeListener change this
     * registry.
     */
    private val listeners = CallbackRegistry<(ErrorInfo) -> Unit>()
    /**
     * Log tag for the debug line in createTokenError, decoded once per instance at construction;
     * intern makes equal tags share one String.
     */
    private val tag: String = decode(
        ImageFormat.getBitsPerPixel(0) + 1,
        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
        SystemClock.uptimeMillis().sign + 19
    ).intern()

    companion object {
        // State counters; some parities abort with an exception.
        private var initState = 1
        private var prevState = 1
        private var nextState = 0
        private var seedB = 0
        private var seedA = 0
        private var seedC = 1

        private var decodeBuffer: CharArray = CharArray(0)
        private var decodeKey: Long = 7944648821562400694L

        // At class load initState is 1, so state is 84 and seedA becomes 84; because 84 is even,
        // no exception is thrown.
        init {
            initConstants()
            val state = initState + 83
            seedA = state % 128
            if (state % 2 != 0) {
                throw NullPointerException()
            }
        }

        // The init block runs this first, before any decode call can happen, so decode reads these
        // values.
        private fun initConstants() {
            decodeBuffer = charArrayOf()
            decodeKey = 7944648821562400694L
        }

        // Decodes a string from decodeBuffer through reflectively resolved helper methods.
        private fun decode(offset: Int, key: Char, length: Int): String {
            // There are two passes. The first fills values with one Long per character, and the
            // second narrows each Long to a Char. offset picks the start in decodeBuffer and
            // length the character count, so offset + length must not exceed the buffer size or
            // indexing throws.
            val cursor = CharCursor()
            val values = LongArray(length)
            cursor.position = 0
            // Nothing in the loop body writes cursor.position directly, so the loop relies on the
            // helper invoked with the cursor to move it forward; otherwise it never ends.
            while (cursor.position < length) {
                seedC = ((seedB + 121) % 128)
                val index = cursor.position
                val encoded = decodeBuffer[offset + index]
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Each helper is fetched from MethodRegistry by id, and resolve is called only
                    // when lookup returns null; the helpers are invoked statically, hence the null
                    // receiver.
                    var method = MethodRegistry.lookup(316877843)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodRegistry.resolve(
                            (50636 - (Process.myPid() shr 22)).toChar(),
                            36 - TextUtils.getTrimmedLength(""),
                            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
                            -401272215,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    // Reflection wraps a helper's own failure in InvocationTargetException, so
                    // rethrowing the cause surfaces the original exception to the caller of
                    // decode.
                    throw t.cause ?: t
                }
                val longValue = try {
                    // The second stage takes the first stage's Long together with the position,
                    // decodeKey and the char code of key.
                    val args = arrayOf<Any?>(mixed, index.toLong(), decodeKey, key.code)
                    var method = MethodRegistry.lookup(61744946)
                    if (method == null) {
                        val longType = Long::class.javaPrimitiveType!!
                        method = MethodRegistry.resolve(
                            (KeyEvent.getDeadChar(0, 0) + 50636).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36,
                            ViewConfiguration.getDoubleTapTimeout() shr 16,
                            -111666872,
                            false,
                            "",
                            arrayOf<Class<*>>(longType, longType, longType, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                values[index] = longValue
                try {
                    // The cursor is passed as both arguments; this is the step the loop depends on
                    // to advance.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodRegistry.lookup(61679539)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodRegistry.resolve(
                            (50636 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 36,
                            ExpandableListView.getPackedPositionType(0L),
                            -111470135,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            val chars = CharArray(length)
            // Resetting to 0 makes the second pass walk the same range from the start.
            cursor.position = 0
            seedC = ((seedB + 105) % 128)
            while (cursor.position < length) {
                // Only the low 16 bits survive, because toInt keeps the low 32 bits and toChar the
                // low 16 of those; for example, 0x10041 becomes 'A'.
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodRegistry.lookup(61679539)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = MethodRegistry.resolve(
                            (50637 - elapsedCpuTime.sign).toChar(),
                            36 - View.MeasureSpec.getSize(0),
                            TextUtils.getOffsetAfter("", 0),
                            -111470135,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            return String(chars)
        }

        // The listener is called exactly once on both branches. When prevState + 103 is odd, the
        // exception comes after the call, so the listener has already seen the error. When no
        // exception is thrown, nextState ends as (prevState + 31) mod 128.
        private fun notifyListener(error: ErrorInfo, listener: (ErrorInfo) -> Unit) {
            val state = prevState + 103
            nextState = state % 128
            if (state % 2 != 0) {
                listener(error)
                throw NullPointerException()
            }
            listener(error)
            val next = prevState + 31
            nextState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * The listener is registered before the parity check, so if nextState + 77 is even the
     * exception propagates but the listener stays registered.
     */
    fun addListener(listener: (ErrorInfo) -> Unit) {
        prevState = ((nextState + 45) % 128)
        listeners.register(listener).also {
            val state = nextState + 77
            prevState = state % 128
            if (state % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * The unregistration has already happened by the time the ArithmeticException for an odd
     * prevState + 105 is thrown.
     */
    fun removeListener(listener: (ErrorInfo) -> Unit) {
        nextState = ((prevState + 109) % 128)
        listeners.unregister(listener).also {
            val state = prevState + 105
            nextState = state % 128
            if (state % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    /**
     * Returns null for codes that createTokenError does not map, and in that case touches neither
     * the device info nor the listeners.
     */
    override fun mapError(code: Int): ErrorInfo? {
        val error = createTokenError(code)
        if (error != null) {
            prevState = ((nextState + 37) % 128)
            val device = tokenStore.getDeviceInfo()
            // Only an enabled device info is rewritten. The replacement keeps the current value
            // and sets the flag to false, so repeated errors leave it as it is.
            if (device.isEnabled()) {
                tokenStore.updateDeviceInfo(DeviceInfo(device.getValue(), false))
            }
            // Listeners are notified only after the device info update has been requested.
            publish(error)
            nextState = ((prevState + 111) % 128)
        }
        return error
    }

    /**
     * Every registered listener receives the same ErrorInfo instance, wrapped in a notifyListener
     * call.
     */
    fun publish(error: ErrorInfo) {
        nextState = ((prevState + 51) % 128)
        listeners.dispatchToAll { listener -> notifyListener(error, listener) }
        prevState = ((nextState + 103) % 128)
    }

    private fun createTokenError(code: Int): ErrorInfo? {
        // The debug line, and the decode call for its prefix, run only when a logger exists and
        // LogUtils reports it enabled; the message is that prefix followed by the raw code.
        val logger = logProvider.logger
        if (logger != null && LogUtils.isEnabled(logger)) {
            logger.log(LogLevel.DEBUG, tag, buildString {
                append(
                    decode(
                        ExpandableListView.getPackedPositionType(0L) + 20,
                        (42771 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        29 - Color.argb(0, 0, 0, 0)
                    ).intern()
                )
                append(code)
            }, null)
            prevState = ((nextState + 115) % 128)
        }
        // Only TOKEN_REQUIRED, TOKEN_INVALID and TOKEN_EXPIRED yield an ErrorInfo, each with its
        // own decoded message; any other type gives null.
        return when (ErrorType.fromCode(code)) {
            ErrorType.TOKEN_REQUIRED -> {
                val uptimeMillis = SystemClock.uptimeMillis()
                ErrorInfo(
                    ErrorType.TOKEN_REQUIRED,
                    decode(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 89,
                        (ExpandableListView.getPackedPositionType(0L) + 17676).toChar(),
                        27 - uptimeMillis.sign
                    ).intern()
                )
            }

            ErrorType.TOKEN_INVALID -> {
                val minVolume = AudioTrack.getMinVolume()
                ErrorInfo(
                    ErrorType.TOKEN_INVALID,
                    decode(
                        49 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        40 - Color.alpha(0)
                    ).intern()
                )
            }

            ErrorType.TOKEN_EXPIRED -> {
                val error = ErrorInfo(
                    ErrorType.TOKEN_EXPIRED,
                    decode(
                        KeyEvent.keyCodeFromString("") + 115,
                        (15117 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        21 - Color.alpha(0)
                    ).intern()
                )
                nextState = ((prevState + 1) % 128)
                error
            }

            else -> null
        }
    }
}
