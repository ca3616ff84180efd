/*
 * Sends requests through the HTTP client and saves failed ones to the local database when the
 * caller asks for it. send passes the spec to the client, attaches a response handler to the
 * returned channel and returns the channel at once, so any saving happens after the caller already
 * has it. Saving runs on an IO coroutine and writes an optional tagged event row plus a full
 * request record. The log tag is decoded once at construction, but the error message prefix is
 * decoded only when an error is logged; both decoders track progress in a state object that
 * reflectively loaded methods read and advance.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.sdk.LogUtils
import app.sdk.StringEncoder
import com.daltadex.connect.core.internal.db.CoreDatabaseProvider
import com.daltadex.connect.core.internal.logging.LogProvider
import ErrorTypes.ErrorInfo
import api.ApiResponse
import network.Channel
import network.ConnectionManager
import network.HttpClient
import network.RequestSpec
import api.ResponseHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogLevel
import java.lang.reflect.Method

internal class CoreRequestSender(private val logger: LogProvider, private val client: HttpClient, private val database: CoreDatabaseProvider) : ConnectionManager {

    /**
     * Set once in init; intern() returns the pooled instance, so every log call shares one string.
     */
    private val logTag: String

    init {
        val out = arrayOfNulls<Any>(1)
        decodeTag("", TextUtils.indexOf("", "") + 57383, out)
        logTag = (out[0] as String).intern()
    }

    /**
     * Does not wait for the response. The handler below acts only on failures with persist true;
     * successes and unpersisted failures are ignored.
     */
    override fun send(spec: RequestSpec, persist: Boolean, url: String, tag: String): Channel {
        val channel = client.execute(spec)
        channel.dispatchTo(object : ResponseHandler { // Callback for when the response is received
            override fun onResult(result: Any?, error: ErrorInfo?) {
                if (error != null && persist) {
                    // Persist the failed request
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            // With no database available, the save is skipped without any log
                            // entry.
                            val db = database.getDatabase() ?: return@launch
                            // An empty or whitespace tag skips only the event row, and the request
                            // record below is still saved.
                            if (tag.isNotBlank()) {
                                db.eventDao().save(url, tag)
                            }
                            val method = spec.getMethod().name
                            val requestUrl = spec.getUrl()
                            // Headers are encoded into a single string so the record can store
                            // them in one field.
                            val headers = StringEncoder.encode(spec.getHeaders())
                            // A missing body is stored as an empty string rather than null.
                            val body = spec.getBody()?.toString() ?: ""
                            val authRequired = spec.isSecure()
                            // url is the caller's argument and is stored beside the spec's own
                            // URL, so the two may differ.
                            val request = Request(url, method, requestUrl, headers, body, authRequired, tag)
                            db.eventDao().saveRecord(request)
                        } catch (e: Exception) {
                            // With no logger, or logging disabled, the exception is swallowed with
                            // no trace.
                            logger.logger?.let { log ->
                                if (LogUtils.isEnabled(log)) {
                                    val out = arrayOfNulls<Any>(1)
                                    decodeMessage("", 1 - TextUtils.indexOf("", "", 0, 0), out)
                                    // A null exception message is appended as the text "null".
                                    log.log(
                                        LogLevel.ERROR,
                                        logTag,
                                        StringBuilder(54).append((out[0] as String).intern()).append(e.message).toString(),
                                        e
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })
        return channel
    }

    companion object {
        private const val TAG_KEY = 3105950589342570543L
        private const val MESSAGE_KEY = -2241978937680918815L

        // Decodes an encoded string constant and stores the result in out[0].
        private fun decodeTag(s: String, key: Int, out: Array<Any?>) {
            val chars = s.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Pass one turns each char into a long through a reflected method and masks it. The
            // index moves only through the reflected advance call, so these loops end only if that
            // call increments state.index.
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[index]
                val value = try {
                    // Looked up by id first and loaded only on a miss, so later chars reuse the
                    // cached Method.
                    var transform = MethodCache.lookup(-1255578885)
                    if (transform == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        transform = MethodCache.load(
                            (Color.argb(0, 0, 0, 0) + 50636).toChar(),
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 36,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1, 1340038273, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (transform as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors in InvocationTargetException; rethrowing the
                    // cause surfaces the original exception.
                    throw e.cause ?: e
                }
                // The mask is fixed for the whole call, so every value is flipped by the same
                // bits.
                values[index] = value xor (TAG_KEY xor 0xc410a87b40a2fe2L)
                try {
                    var advance = MethodCache.lookup(-1209260627)
                    if (advance == null) {
                        advance = MethodCache.load(
                            (50636 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            TextUtils.indexOf("", '0') + 37,
                            View.combineMeasuredStates(0, 0), 1293556695, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            // Reset, because pass one leaves the index at the end of the input.
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt().toChar() keeps only the low 16 bits of each value.
                decoded[index] = values[index].toInt().toChar()
                try {
                    var advance = MethodCache.lookup(-1209260627)
                    if (advance == null) {
                        advance = MethodCache.load(
                            (50635 - TextUtils.indexOf("", '0')).toChar(),
                            Color.blue(0) + 36,
                            ViewConfiguration.getScrollDefaultDelay() shr 16, 1293556695, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // An empty source skips both loops and yields an empty string.
            out[0] = String(decoded)
        }

        // Decodes an encoded string constant and stores the result in out[0].
        private fun decodeMessage(s: String, key: Int, out: Array<Any?>) {
            val chars = s.toCharArray()
            val state = CipherState()
            // The loop treats the first four buffer entries as a seed and decodes from index 4 on.
            val buffer = CipherState.expand(MESSAGE_KEY xor 0xc63523295b362164uL.toLong(), chars, key)
            state.index = 4
            while (state.index < buffer.size) {
                val index = state.index
                // position is the zero-based offset into the output, passed to the transform with
                // the mixed value.
                state.position = index - 4
                // Uses the four seed chars in rotation: index 4 uses buffer[0], index 7 uses
                // buffer[3], and index 8 uses buffer[0] again.
                val mixed = (buffer[index].code xor buffer[index % 4].code).toLong()
                val offset = state.position.toLong()
                val cipherKey = MESSAGE_KEY
                val decoded = try {
                    var transform = MethodCache.lookup(1690444152)
                    if (transform == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        transform = MethodCache.load(
                            (50636 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            View.MeasureSpec.getSize(0) + 36,
                            1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            -1640751358, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (transform as Method).invoke(null, mixed, offset, cipherKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writes back in place, but indexes 0 to 3 are never written, so the rotation
                // always reads the original seed.
                buffer[index] = decoded
                try {
                    var advance = MethodCache.lookup(-1632907349)
                    if (advance == null) {
                        advance = MethodCache.load(
                            (TextUtils.lastIndexOf("", '0', 0) + 50637).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 36,
                            View.getDefaultSize(0, 0), 1683878353, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The seed is dropped, so the result has buffer.size minus 4 chars.
            out[0] = String(buffer, 4, buffer.size - 4)
        }
    }
}
