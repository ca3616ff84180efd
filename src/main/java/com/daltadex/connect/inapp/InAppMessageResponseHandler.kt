/*
 * Handles the result of an in-app message request. A response with data and no error is logged at
 * debug level, and a background task then reads the provider's settings from the store before the
 * optional callback gets the message id. A response with data and an error logs the error and
 * passes it to the callback. A response without data passes the given error to the callback, or a
 * REST failure that names the status code. Every log and error text is rebuilt at run time by the
 * companion's decode routine.
 */
package com.daltadex.connect.inapp

import ErrorTypes.ErrorInfo
import kotlinx.coroutines.Dispatchers
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.daltadex.connect.core.internal.logging.LogProvider
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.LogLevel
import api.ApiResponse
import api.ResponseHandler
import app.sdk.LogUtils

class InAppMessageResponseHandler(
    private val logProvider: LogProvider,
    private val messageId: String,
    private val repository: ProviderStore,
    private val callback: ((String, ErrorInfo?) -> Unit)?
) : ResponseHandler {
    /**
     * The tag is decoded once per handler and interned, so every log call from this handler reuses
     * the same string instance.
     */
    private val TAG: String = decode("", ExpandableListView.getPackedPositionType(0L)).intern()

    /**
     * The result arrives untyped: null is accepted, but a non-null value that is not an
     * ApiResponse makes this cast throw ClassCastException.
     */
    override fun onResult(data: Any?, error: ErrorInfo?) =
        handleResponse(data as ApiResponse?, error)

    private fun handleResponse(
        apiResponse: ApiResponse?,
        error: ErrorInfo?
    ) {
        // The data check comes first, so the callback-only branch runs only when the response or
        // its data is null. With no data and no callback, nothing happens at all.
        when {
            apiResponse?.data != null -> {
                if (error == null) {
                    val logger = logProvider.logger
                    // The debug text is decoded only when a logger exists and logging is enabled,
                    // so otherwise no decode work is done.
                    if (logger != null && LogUtils.isEnabled(logger)) {
                        logger.log(
                            LogLevel.DEBUG,
                            TAG,
                            "${decode("", TextUtils.indexOf("", "", 0, 0)).intern()}$messageId",
                            null
                        )
                    }
                    // On success the callback is not called here. onSendComplete calls it after
                    // the background task ends, on that task's thread.
                    launchSend(messageId) { throwable ->
                        onSendComplete(this, throwable)
                    }
                } else {
                    logProvider.logger?.log(
                        LogLevel.ERROR,
                        TAG,
                        "${decode("", Drawable.resolveOpacity(0, 0)).intern()}$messageId",
                        error
                    )
                    callback?.invoke(messageId, error)
                }
            }
            // With no data, an existing error is passed on unchanged. Otherwise a REST failure is
            // built whose message ends with the status code, or with "null" when the response
            // itself is null.
            callback != null -> {
                callback(
                    messageId, error ?: ErrorInfo(
                        ErrorTypes.ErrorType.REST_FAILURE,
                        "${decode("", TextUtils.lastIndexOf("", '0') + 1).intern()}${apiResponse?.statusCode}"
                    )
                )
            }
        }
    }

    private fun launchSend(messageId: String, sendComplete: (Throwable?) -> Unit) {
        // Each send gets a new scope, which is cancelled in finally once its single job ends, so
        // no scope outlives its task.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                // The settings value is thrown away. The call matters only for whether it throws,
                // which decides the error path. A null provider throws nothing and counts as
                // success.
                repository.getProvider()?.getSettings()
                sendComplete(null)
            } catch (throwable: Throwable) {
                sendComplete(throwable)
            } finally {
                scope.cancel()
            }
        }
    }

    /**
     * Success is reported either way. A thrown error is only logged, and the callback still
     * receives the message id with a null error.
     */
    private fun onSendComplete(handler: InAppMessageResponseHandler, throwable: Throwable?) {
        if (throwable != null) {
            handler.logProvider.logger?.log(
                LogLevel.ERROR,
                handler.TAG,
                "${decode("", -1 - TextUtils.indexOf("", '0', 0)).intern()}${handler.messageId}",
                throwable
            )
        }
        handler.callback?.invoke(handler.messageId, null)
    }

    private companion object {
        /**
         * SEED xor the second constant is the key handed to prepare, and SEED itself is the third
         * argument of each per-character call.
         */
        private const val SEED = 7897306542489380594L

        // Restores an obfuscated string: the cipher state prepares the buffer, then each character is mixed back in place.
        private fun decode(text: String, key: Int): String {
            val chars = text.toCharArray()
            val state = XorCipherState()
            val decoded = XorCipherState.prepare(SEED xor 0x314dc3442956cf92L, chars, key)
            // The first four prepared characters act as a repeating key. Each later character is
            // XORed with the one at i % 4, and its position argument is i - 4. For example, at i =
            // 6 the character is mixed with decoded[2] and passed position 2.
            state.index = 4
            while (state.index < decoded.size) {
                val i = state.index
                state.offset = i - 4
                val mixed = (decoded[i].code xor decoded[i % 4].code).toLong()
                val position = (i - 4).toLong()
                decoded[i] = invokeCached(-1422643156, {
                    MethodResolver.resolve(
                        38 - signOf(ViewConfiguration.getScrollFriction()),
                        Color.red(0).toChar(),
                        TextUtils.indexOf("", "", 0),
                        -1007926444, false, "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                }, mixed, position, SEED) as Char
                // Nothing else in this loop changes state.index, so the loop ends only through
                // this call advancing the state it is given.
                invokeCached(-490422410, {
                    MethodResolver.resolve(
                        37 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                        -1977824242, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            // The four key characters are dropped, leaving size - 4 decoded characters.
            return String(decoded, 4, decoded.size - 4)
        }

        // Looks up the cached method (resolving it on first use) and invokes it, rethrowing the underlying cause.
        private fun invokeCached(id: Int, resolve: () -> Any?, vararg args: Any?): Any? {
            try {
                // A cached method is reused, and resolve runs only on a cache miss. This function
                // does not put the resolved method into the cache itself.
                val method = MethodResolver.cached(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, so the cause is
                // rethrown to surface the real error.
                throw e.cause ?: e
            }
        }

        /**
         * Returns 1, 0 or -1. NaN fails both comparisons and yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
    }
}
