/*
 * Sends HTTP requests described by a RequestSpec through a Volley RequestQueue and reports each
 * result on a Channel that execute returns at once. execute builds the URL, merges default headers
 * with the spec's own, optionally swaps the JSON body for an encrypted wrapper, applies the retry
 * policy, logs the request and queues it. The handler passes itself to LoggingResponseListener as
 * its ResponseListener, and results arrive in onResponse. From there deliverResponse unwraps an
 * encrypted data field, turns a nonzero code in the body into an error and completes the channel.
 * Header names, log text and JSON keys are rebuilt at run time by the companion's decode routines,
 * which read keys that the companion sets when it is initialised.
 */
package com.daltadex.connect.core

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import callback.ResponseListener
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.daltadex.connect.core.internal.logging.LogProvider
import crypto.StringCipher
import api.ApiClient
import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import error.ServerError
import errormapping.ErrorMapper
import event.EventBus
import event.EventMessage
import api.ApiResponse
import network.Channel
import network.HttpClient
import network.HttpMethod
import network.RequestSpec
import java.lang.reflect.Method
import java.util.LinkedHashMap
import logging.LogLevel
import org.json.JSONObject
import app.crypto.AppSettings
import app.sdk.LogUtils
import app.sdk.StringHelper

/**
 * The width, height and ratio of retryConfig feed Volley's DefaultRetryPolicy as initial timeout
 * in milliseconds, maximum retry count and backoff multiplier, in that order. The ApiClient
 * supplies the base URL, AppSettings supplies header values and the encryption switch, and
 * ErrorMapper and EventBus are used only while response errors are parsed.
 */
internal class RequestHandler(
    private val retryConfig: ViewMetrics,
    private val requestQueue: RequestQueue,
    private val baseUrlProvider: ApiClient,
    private val deviceInfo: AppSettings,
    private val logProvider: LogProvider,
    private val payloadCipher: StringCipher,
    private val errorMapper: ErrorMapper,
    private val analyticsSink: EventBus,
) : HttpClient,
    ResponseListener {
    /**
     * Built once per instance by decodeChars from arguments computed by platform calls, then
     * interned; every log line from this handler uses it as its tag.
     */
    private val logTag =
        decodeChars(
            (android.os.Process.getThreadPriority(0) + 20 shr 6) + 8,
            "",
            AudioTrack.getMinVolume().compareTo(0.0F) + 178,
            false,
            17 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
        ).intern()

    /**
     * Volley's dispatcher threads run only after start, so without this call requests added by
     * enqueueRequest would sit in the queue and their channels would never complete.
     */
    init {
        getRequestQueue().start()
    }

    override fun execute(requestSpec: RequestSpec): Channel {
        val deferred = DeferredDispatcher(requestSpec)
        // Plain string concatenation with no separator handling: a base ending in /v1 plus a spec
        // path of /items gives /v1/items, but a missing or doubled slash passes through unchanged.
        val url = getBaseUrl() + requestSpec.getUrl()
        val volleyMethod = toMethodCode(requestSpec.getMethod())
        // Spec headers are copied after the defaults, so a spec header with the same name replaces
        // the default value.
        val headers = buildHeaders()
        headers.putAll(requestSpec.getHeaders())

        // A null body stays null. Encryption happens only when the spec asks for it and the
        // configuration also enables it; otherwise the original JSONObject is sent.
        val body =
            requestSpec
                .getBody()
                ?.let { source ->
                    if (requestSpec.shouldEncrypt() && deviceInfo.getConfig().isPayloadEncryptionEnabled()) {
                        // On encryption failure the non-local return leaves execute early, handing
                        // back a channel that is already completed with REST_FAILURE, and nothing
                        // is queued.
                        encryptPayload(source)
                            ?: return deferred.also { it.complete(null, ErrorInfo(ErrorType.REST_FAILURE, "Payload encryption failed")) }
                    } else {
                        source
                    }
                }

        // One listener object serves as both the success and the error callback of the request.
        val listener = LoggingResponseListener(deferred, logProvider, this)
        val request = HeadersJsonRequest(volleyMethod, url, headers, body, listener, listener)
        enqueueRequest(request)
        return deferred
    }

    override fun onResponse(
        channel: Channel,
        response: Any?,
        error: ErrorInfo?,
    ) {
        // The cast requires the response to be an ApiResponse or null; any other type throws
        // ClassCastException here, before the channel is completed.
        deliverResponse(channel, response as ApiResponse?, error)
    }

    private fun enqueueRequest(request: Request<*>) {
        // The policy is set before the request is added, so the queue uses these timeout and retry
        // values from the first attempt.
        request.setRetryPolicy(
            DefaultRetryPolicy(retryConfig.getWidth(), retryConfig.getHeight(), retryConfig.getRatio()),
        )
        logRequest(request)
        requestQueue.add(request)
    }

    private fun logRequest(request: Request<*>) {
        // Logging stops quietly when no logger is present or it is disabled; the request is still
        // queued by the caller.
        val logger = logProvider.logger ?: return
        if (!LogUtils.isEnabled(logger)) return
        val url = request.getUrl()
        logger.log(
            LogLevel.DEBUG,
            logTag,
            decodeChars(
                3 - SystemClock.elapsedRealtime().compareTo(0L),
                "",
                TypedValue.complexToFloat(0).compareTo(0.0F) + 135,
                true,
                5 - KeyEvent.getModifierMetaStateMask().toByte(),
            ).intern() + url,
        )
        // An empty header map is treated like a missing one, so no header line is logged.
        val headers = request.getHeaders()?.takeUnless { it.isEmpty() }
        if (headers != null) {
            val headerString =
                headers.entries
                    .joinToString(
                        decodeChars(
                            (ViewConfiguration.getTouchSlop() shr 8) + 1,
                            "",
                            TypedValue.complexToFloat(0).compareTo(0.0F) + 119,
                            true,
                            View.resolveSizeAndState(0, 0, 0) + 1,
                        ).intern(),
                    ) { formatHeaderEntry(it) }
            // The header line is this prefix, then the entries as key, separator and value joined
            // by a decoded delimiter, then a decoded suffix.
            val prefix =
                decodeChars(
                    SystemClock.elapsedRealtime().compareTo(0L) + 4,
                    "",
                    159 - ViewConfiguration.getScrollFriction().compareTo(0.0F),
                    false,
                    TextUtils.lastIndexOf("", '0', 0) + 12,
                ).intern()
            logger.log(
                LogLevel.DEBUG,
                logTag,
                prefix + headerString + decodeLongs("", 38953 - Color.argb(0, 0, 0, 0)).intern(),
            )
        }
        // The body is logged only when it has bytes, decoded as UTF-8 text.
        val body = request.getBody()!!
        if (body.isNotEmpty()) {
            logger.log(
                LogLevel.DEBUG,
                logTag,
                decodeChars(
                    View.resolveSize(0, 0) + 3,
                    "",
                    156 - Color.argb(0, 0, 0, 0),
                    true,
                    TextUtils.indexOf("", "", 0) + 6,
                ).intern() + body.decodeToString(),
            )
        }
    }

    fun getBaseUrl(): String {
        return baseUrlProvider.getBaseUrl()
    }

    fun getRequestQueue(): RequestQueue {
        return requestQueue
    }

    fun getRetryConfig(): ViewMetrics {
        return retryConfig
    }

    /**
     * LinkedHashMap keeps insertion order, so the headers appear in this order when logged.
     * Language, token, OS version and app version are each added only when present and not blank;
     * the last header is added on every call.
     */
    fun buildHeaders(): MutableMap<String, String> {
        val headers = LinkedHashMap<String, String>()
        val language = deviceInfo.getLanguage().takeUnless { it.isBlank() }
        if (language != null) {
            headers[decodeLongs("", TextUtils.indexOf("", '0') + 21270).intern()] = language
        }
        // The token is null when there is no auth info, when getToken returns null, or when
        // StringHelper reports it as blank.
        val accessToken = deviceInfo.getAuthInfo()?.getToken().takeIf { StringHelper.isNotBlank(it) }
        if (accessToken != null) {
            headers[decodeLongs("", (ViewConfiguration.getTapTimeout() shr 16) + 48179).intern()] = accessToken
        }

        val osVersion = deviceInfo.getOsVersion().getValue().takeUnless { it.isBlank() }
        if (osVersion != null) {
            headers[decodeLongs("", SystemClock.elapsedRealtimeNanos().compareTo(0L) + 12202).intern()] = osVersion
        }

        val appVersion = deviceInfo.getAppVersion().getValue().takeUnless { it.isBlank() }
        appVersion?.let {
            // The app version is stored with a decoded constant placed in front of it, not as the
            // bare version string.
            headers[decodeLongs("", KeyEvent.getDeadChar(0, 0) + 8039).intern()] =
                decodeLongs("", 58337 - TextUtils.getTrimmedLength("")).intern() + it
        }

        headers[decodeLongs("", TextUtils.getOffsetBefore("", 0) + 23311).intern()] =
            decodeChars(
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1,
                "",
                TextUtils.indexOf("", "") + 124,
                true,
                1 - Drawable.resolveOpacity(0, 0),
            ).intern()

        return headers
    }

    /**
     * The numbers are Volley's Request.Method constants: GET 0, POST 1, PUT 2, DELETE 3, PATCH 7.
     * The when has no else branch, so a new HttpMethod constant will not compile until it is
     * mapped here.
     */
    private fun toMethodCode(method: HttpMethod): Int {
        return when (method) {
            HttpMethod.GET -> 0
            HttpMethod.POST -> 1
            HttpMethod.PUT -> 2
            HttpMethod.DELETE -> 3
            HttpMethod.PATCH -> 7
        }
    }

    /**
     * Returns a new object holding the ciphertext under one decoded key. It returns null when the
     * cipher yields null or blank text, or when anything throws, and execute turns null into a
     * REST_FAILURE.
     */
    private fun encryptPayload(payload: JSONObject): JSONObject? {
        try {
            val encrypted = payloadCipher.encrypt(payload.toString())
            if (encrypted == null || encrypted.isBlank()) {
                // With no logger this returns null straight away, which is the same result as the
                // logged path below.
                val logger = logProvider.logger ?: return null
                if (LogUtils.isEnabled(logger)) {
                    logger.log(
                        LogLevel.ERROR,
                        logTag,
                        decodeChars(
                            Color.red(0) + 17,
                            "",
                            170 - TextUtils.indexOf("", "", 0, 0),
                            false,
                            View.getDefaultSize(0, 0) + 29,
                        ).intern(),
                    )
                }
                return null
            }
            return JSONObject().apply {
                put(decodeLongs("", 18582 - TextUtils.lastIndexOf("", '0', 0)).intern(), encrypted)
            }
        } catch (e: Exception) {
            val logger = logProvider.logger
            if (logger != null && LogUtils.isEnabled(logger)) {
                logger.log(
                    LogLevel.ERROR,
                    logTag,
                    decodeChars(
                        18 - PointF.length(0.0F, 0.0F).compareTo(0.0F),
                        "",
                        AudioTrack.getMinVolume().compareTo(0.0F) + 171,
                        false,
                        39 - (ViewConfiguration.getTapTimeout() shr 16),
                    ).intern(),
                    e,
                )
            }
            return null
        }
    }

    /**
     * Order matters: the data field is decrypted first so that parseError reads the plain body,
     * and the body is checked only when the transport layer reported no error. A null response
     * skips both steps and completes the channel with the error as given.
     */
    private fun deliverResponse(
        channel: Channel,
        response: ApiResponse?,
        error: ErrorInfo?,
    ) {
        var resolvedError = error
        response?.let {
            it.setData(decryptField(it.getData()))
            if (resolvedError == null) {
                it.getData()?.let { data ->
                    resolvedError = parseError(data)
                }
            }
        }

        channel.complete(response, resolvedError)
    }

    /**
     * Returns the input unchanged when it is null, lacks the wrapper key, decrypts to null or
     * blank text, or throws. The key is built by decodeLongs from the same base constant that
     * encryptPayload uses when it writes the wrapper.
     */
    private fun decryptField(json: JSONObject?): JSONObject? {
        if (json == null ||
            !json.has(decodeLongs("", 18582 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).intern())
        ) {
            return json
        }
        try {
            val payload = json.optString(decodeLongs("", SystemClock.uptimeMillis().compareTo(0L) + 18582).intern())
            val decrypted = payloadCipher.decrypt(payload)
            if (decrypted == null || decrypted.isBlank()) {
                return json
            }
            // JSONObject throws JSONException if the decrypted text is not a JSON object; the
            // catch below logs it and the original wrapper is returned.
            return JSONObject(decrypted)
        } catch (e: Exception) {
            logProvider.logger?.let { logger ->
                if (LogUtils.isEnabled(logger)) {
                    logger.log(
                        LogLevel.ERROR,
                        logTag,
                        decodeChars(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 4,
                            "",
                            KeyEvent.keyCodeFromString("") + 170,
                            false,
                            ExpandableListView.getPackedPositionType(0L) + 29,
                        ).intern(),
                        e,
                    )
                }
            }
        }
        return json
    }

    // Turns an error code in the response body into an error; a code of 0 means no error.
    private fun parseError(data: JSONObject): ErrorInfo? {
        // optInt falls back to -1 when the field is missing or not numeric. A body without a code
        // therefore becomes ServerError(-1, ...) unless -1 matches one of the codes checked below.
        val code =
            data.optInt(
                decodeChars(
                    4 - SystemClock.elapsedRealtime().compareTo(0L),
                    "",
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 176,
                    false,
                    4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                ).intern(),
                -1,
            )
        if (code == 0) {
            return null
        }
        // The three token errors go to ErrorMapper, which decides the returned ErrorInfo for each
        // code.
        if (code == ErrorType.TOKEN_INVALID.code ||
            code == ErrorType.TOKEN_EXPIRED.code ||
            code == ErrorType.TOKEN_REQUIRED.code
        ) {
            return errorMapper.mapError(code)
        }
        // An unsupported SDK version also dispatches an analytics event, in createErrorResult,
        // before its error is returned.
        if (code == ErrorType.SDK_VERSION_NOT_SUPPORTED.code) {
            return createErrorResult(code)
        }
        val messageKey =
            decodeChars(
                50 - AndroidCharacter.getMirror('0').code,
                "",
                ViewConfiguration.getScrollFriction().compareTo(0.0F) + 182,
                true,
                11 - ExpandableListView.getPackedPositionGroup(0L),
            ).intern()
        val defaultMessage =
            decodeChars(
                PointF.length(0.0F, 0.0F).compareTo(0.0F) + 2,
                "",
                177 - Drawable.resolveOpacity(0, 0),
                false,
                12 - TextUtils.indexOf("", '0', 0, 0),
            ).intern()
        // optString returns the default only when the key is missing or null. A key that is
        // present with a blank value gives a blank string, which the check below replaces with a
        // second decoded message.
        var message = data.optString(messageKey, defaultMessage)
        if (message.isBlank()) {
            message =
                decodeChars(
                    3 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    "",
                    android.os.Process.getElapsedCpuTime().compareTo(0L) + 176,
                    false,
                    Color.red(0) + 13,
                ).intern()
        }
        return ServerError(code, message)
    }

    /**
     * Dispatches an event with an empty JSON payload before building the error. The type comes
     * from ErrorType.fromCode and the message is a decoded constant.
     */
    private fun createErrorResult(code: Int): ErrorInfo {
        analyticsSink.dispatch(
            EventMessage(decodeLongs("", 48751 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), JSONObject()),
        )
        return ErrorInfo(
            ErrorType.fromCode(code),
            decodeLongs("", 21701 - (ViewConfiguration.getPressedStateDuration() shr 16)).intern(),
        )
    }

    /**
     * The keys live in the companion, so all instances share them. Companion initialisation runs
     * before the first decode call, including the one that builds logTag.
     */
    private companion object {
        /**
         * charKey is the second argument of the char transform in decodeChars; longKey is folded
         * into the mask in decodeLongs.
         */
        private var charKey = 0
        private var longKey = 0L

        init {
            initKeys()
        }

        fun initKeys() {
            charKey = 868580216
            longKey = -2562169329302419495L
        }

        /**
         * Formats one header as key, decoded separator, value, with no quoting or escaping of
         * either part.
         */
        fun formatHeaderEntry(entry: Map.Entry<String, String>): CharSequence {
            val key = entry.key
            val value = entry.value
            val separator =
                decodeChars(
                    View.MeasureSpec.getSize(0) + 2,
                    "",
                    120 - Color.argb(0, 0, 0, 0),
                    false,
                    (android.os.Process.getThreadPriority(0) + 20 shr 6) + 2,
                ).intern()
            return "$key$separator$value"
        }

        // Rebuilds a stored string: shifts each char, transforms it through a method resolved by id,
        // then optionally rotates and reverses the result.
        fun decodeChars(
            rotation: Int,
            encoded: String?,
            offset: Int,
            reverse: Boolean,
            length: Int,
        ): String {
            // length fixes the output size, and one char of encoded is read for each output
            // position.
            val chars = encoded?.toCharArray()
            val state = CharDecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = chars!![index]
                // Each char is shifted by offset, and toChar keeps only the low 16 bits of the
                // sum.
                result[index] = (offset + state.current.code).toChar()
                try {
                    // The transform is looked up in MethodCache by id and resolved on a miss, then
                    // invoked as a static method with the shifted char code and charKey; its Char
                    // result replaces the shifted char.
                    var method = MethodCache.lookup(-691572800)
                    if (method == null) {
                        method =
                            MethodCache.resolve(
                                (50636 - View.MeasureSpec.getMode(0)).toChar(),
                                36 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                KeyEvent.getModifierMetaStateMask().toByte() + 1,
                                741429690,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            )
                    }
                    result[index] = (method as Method).invoke(null, result[index].code, charKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown to surface the real failure; with no cause the reflection exception
                    // itself propagates.
                    throw e.cause ?: e
                }
                try {
                    // The loop body never increments state.index itself, so the loop ends only
                    // because this resolved method, called with state, advances it.
                    var method = MethodCache.lookup(1091546306)
                    if (method == null) {
                        method =
                            MethodCache.resolve(
                                (50635 - android.os.Process.getGidForName("")).toChar(),
                                36 - (KeyEvent.getMaxKeyCode() shr 16),
                                -1 - TextUtils.lastIndexOf("", '0', 0),
                                -1141271880,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A left rotation by rotation places: length 5, "abcde", rotation 2 copies "ab" to the
            // end and "cde" to the front, giving "cdeab". A rotation larger than length makes
            // arraycopy throw IndexOutOfBoundsException; zero or a negative value skips the step.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc". As in the first loop, the
            // resolved method advances state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = result[length - index - 1]
                    try {
                        var method = MethodCache.lookup(1091546306)
                        if (method == null) {
                            method =
                                MethodCache.resolve(
                                    (50636 - Color.alpha(0)).toChar(),
                                    TextUtils.getTrimmedLength("") + 36,
                                    ViewConfiguration.getDoubleTapTimeout() shr 16,
                                    -1141271880,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                                )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Rebuilds a stored string from per-char values transformed by a method resolved by id and masked with the key.
        fun decodeLongs(
            encoded: String?,
            key: Int,
        ): String {
            val chars = encoded?.toCharArray()
            val state = LongDecodeState()
            // state.key is set before the loop because the resolved transform receives state and
            // can read it.
            state.key = key
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val value: Long
                try {
                    var method = MethodCache.lookup(-1255578885)
                    if (method == null) {
                        method =
                            MethodCache.resolve(
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 50636).toChar(),
                                MotionEvent.axisFromString("") + 37,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                1340038273,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
                            )
                    }
                    // The first resolved method maps a char code and the state to a Long.
                    value = (method as Method).invoke(null, chars[index].code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each Long is masked by a fixed constant XORed with longKey, so the result
                // depends on longKey having been set by initKeys.
                values[index] = value xor (0xc410a87b40a2fe2L xor longKey)
                try {
                    // Same pattern as in decodeChars: this call advances state.index, and the loop
                    // body does not.
                    var method = MethodCache.lookup(-1209260627)
                    if (method == null) {
                        method =
                            MethodCache.resolve(
                                (50636 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                36 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                View.resolveSizeAndState(0, 0, 0),
                                1293556695,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt and then toChar keep only the low 16 bits, so a value of 0x10041 becomes
                // char 0x41, 'A'.
                decoded[index] = values[index].toInt().toChar()
                try {
                    // This second pass reuses the index-advancing method, so both loops step
                    // through the same state object.
                    var method = MethodCache.lookup(-1209260627)
                    if (method == null) {
                        method =
                            MethodCache.resolve(
                                (50636 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                36 - Color.alpha(0),
                                View.MeasureSpec.getMode(0),
                                1293556695,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }
    }
}
