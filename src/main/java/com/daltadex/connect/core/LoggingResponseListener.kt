/*
 * Receives both outcomes of a Volley request and passes them to an optional ResponseListener
 * together with the Channel this listener was built for. On success it forwards the ApiResponse in
 * the second slot with a null error. On error it builds an ErrorTypes.ErrorResult from the network
 * response, if there is one, and forwards that in the third slot with a null response. Before each
 * callback it logs, but only when logProvider has a logger and LogUtils.isEnabled accepts it. Its
 * tag and message prefixes come from a companion decode that maps each char through a reflected
 * method and a fixed XOR.
 */
package com.daltadex.connect.core

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import callback.ResponseListener
import com.android.volley.Response
import com.android.volley.VolleyError
import com.daltadex.connect.core.internal.logging.LogProvider
import java.lang.reflect.Method
import logging.LogLevel
import network.Channel
import app.sdk.LogUtils

internal class LoggingResponseListener(
    private val request: Channel,
    private val logProvider: LogProvider,
    private val callback: ResponseListener?
) : Response.ErrorListener, Response.Listener<ApiResponse> {

    /**
     * Computed once per listener and reused as the tag for every log line it writes.
     */
    private val tag: String = run {
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        decode(
            "",
            38959 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
        ).intern()
    }

    override fun onErrorResponse(error: VolleyError?) {
        // Both error and its networkResponse may be null; either case gives status -1 and an empty
        // message.
        val response = error?.networkResponse
        val errorResult = ErrorTypes.ErrorResult(
            statusCode = response?.statusCode ?: -1,
            message = response?.data?.let { String(it) }.orEmpty()
        )

        // When there is no logger or logging is disabled, nothing is logged, but the callback
        // below still runs.
        logProvider.logger?.apply {
            if (LogUtils.isEnabled(this)) {
                log(LogLevel.ERROR, tag, error.toString())
                // Joins the code from getCode with response?.notModified, which appears as "null"
                // in the text when no network response exists.
                log(
                    LogLevel.ERROR, tag,
                    decode("", 10061 - (ViewConfiguration.getLongPressTimeout() shr 16)).intern() +
                            errorResult.getCode() +
                            decode("", 24659 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern() +
                            response?.notModified
                )
                log(
                    LogLevel.ERROR, tag,
                    decode("", 55843 - TextUtils.getTrimmedLength("")).intern() + errorResult.message
                )
            }
        }

        // Logging happens first, so the error is already logged when the callback runs.
        callback?.onResponse(request, null, errorResult)
    }

    override fun onResponse(response: ApiResponse?) {
        logProvider.logger?.apply {
            if (LogUtils.isEnabled(this)) {
                // A null ApiResponse logs as the text "null" rather than throwing.
                log(LogLevel.DEBUG, tag, response.toString())
            }
        }

        callback?.onResponse(request, response, null)
    }

    companion object {
        /**
         * Used only after being XORed with a second constant, which gives the mask applied to each
         * value in decode.
         */
        private const val CIPHER_KEY = -611079317411710702L

        // Decrypts an obfuscated string one char at a time
        private fun decode(encoded: String, key: Int): String {
            val source = encoded.toCharArray()
            val state = CharDecodeState()
            state.key = key
            val length = source.size
            val values = LongArray(length)
            state.index = 0
            // First pass: each char code and the shared state go into a reflected method, and its
            // Long result is masked; state.index changes only through the second reflected call,
            // which must advance it for the loop to end.
            while (state.index < source.size) {
                val position = state.index
                val current = source[position]
                val value = try {
                    var method = ReflectionCache.cached(-1255578885)
                    if (method == null) {
                        method = ReflectionCache.load(
                            (50636 - TextUtils.indexOf("", "", 0, 0)).toChar(), 35 - TextUtils.lastIndexOf("", '0'),
                            ViewConfiguration.getMinimumFlingVelocity() shr 16, 1340038273, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = value xor (CIPHER_KEY xor 0xc410a87b40a2fe2L)
                try {
                    var method = ReflectionCache.cached(-1209260627)
                    if (method == null) {
                        method = ReflectionCache.load(
                            (50636 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            36 - View.getDefaultSize(0, 0), ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                            1293556695, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass keeps only the low 16 bits of each stored value, so a value of 0x10041
            // becomes 'A'.
            val decoded = CharArray(length)
            // The index is reset to 0 so that the same advancing call walks the array a second
            // time.
            state.index = 0
            while (state.index < source.size) {
                val position = state.index
                decoded[position] = values[position].toInt().toChar()
                try {
                    var method = ReflectionCache.cached(-1209260627)
                    if (method == null) {
                        val delay = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 50636).toChar()
                        val size = 36 - TextUtils.getCapsMode("", 0, 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = ReflectionCache.load(
                            delay, size,
                            if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1,
                            1293556695, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result has as many chars as the input.
            return String(decoded)
        }
    }
}
