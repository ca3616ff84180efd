/*
 * Implements BatchProcessor by building one request object per operation, passing it to the
 * ConnectionManager and subscribing a result handler to the channel it returns. sendMessage uses
 * execute, with a force flag, access token and tag; the other operations use enqueue. User ID,
 * client ID, device ID and tokens are read from AppSettings on every call, and a missing value
 * becomes an empty string. Results reach the caller through the handler it supplies.
 */
package com.daltadex.connect.core

import android.os.SystemClock
import bc.EventBus
import com.daltadex.connect.core.internal.logging.LogProvider
import app.store.DataParser
import app.store.EventSink
import app.crypto.AppSettings
import jc.BatchProcessor
import jc.ConnectionManager
import jc.OutgoingRequest
import jc.ResponseHandler
import qc.DeviceInfoSource
import tc.SessionInfo
import java.util.Date

class CoreRequestHandler
    (
        private val config: EventBus,
        private val sessionSource: ConnectionManager,
        private val storage: DeviceInfoSource,
        private val logProvider: LogProvider,
        private val sessionStore: AppSettings,
        private val uploader: EventSink,
        private val sender: DataParser
    ) : BatchProcessor {
        // Only this path goes through execute, which also receives the current access token, so
        // the force flag and tag reach the connection layer; the callback gets a success flag and
        // an error string through ErrorAwareResponder.
        override fun sendMessage(
            request: OutgoingRequest,
            function: Function2<@ParameterName(name = "success") Boolean, @ParameterName(
                name = "errString"
            ) String, Unit>,
            force: Boolean,
            tag: String,
        ) {
            val channel =
                sessionSource.execute(
                    ServiceRequest(
                        logProvider, sessionStore.authInfo()?.userId() ?: "", sessionStore.getClientId(),
                        request.body(), request.endpoint(), request.eventType()
                    ), force, sessionStore.sessionInfo()?.accessToken() ?: "", tag
                )
            channel.subscribe(ErrorAwareResponder(function))
        }

        override fun fetchSettings(
            sessionInfo: SessionInfo,
            function: Function2<@ParameterName(name = "success") Boolean, @ParameterName(name = "errString") String, Unit>,
        ) {
            // Once authState is 2 or higher no refresh token is sent; below that the stored
            // refresh token is used. For example, authState 1 with refresh token "r" sends "r",
            // and authState 3 sends "".
            val token = if (sessionStore.authState() >= 2) "" else sessionStore.sessionInfo()?.refreshToken() ?: ""
            val channel =
                sessionSource.enqueue(
                    ConnectRequestSpec(
                        storage, logProvider, sessionStore.authInfo()?.userId() ?: "", sessionStore.deviceId(),
                        token, sessionInfo,
                    )
                )
            // The handler gets the same sessionInfo that went into the request, plus the stores,
            // bus and sinks, so it has access to them when the response arrives.
            channel.subscribe(
                SettingsCallback(
                    storage,
                    sessionInfo,
                    config,
                    sessionStore,
                    uploader,
                    sender,
                    function
                )
            )
        }

        // A null date is passed through unchanged; SignedUrlRequest then leaves the date part of
        // its URL empty.
        override fun uploadHistory(date: Date?, handler: ResponseHandler) {
            val channel =
                sessionSource.enqueue(SignedUrlRequest(sessionStore.authInfo()?.userId() ?: "", date))
            channel.subscribe(DataForwardingHandler(uploader, handler))
        }

        override fun fetchTokens(force: Boolean, function: Function2<Boolean, String, Unit>) {
            sessionSource.enqueue(
                RequestParams(
                    logProvider, sessionStore.authInfo()?.userId() ?: "",
                    sessionStore.getClientId(), force
                )
            )
                .subscribe(ResponseDispatcher(config, sender, function))
        }

        // The feedback's request ID goes to the handler, so the two-string callback can be matched
        // to the submission that caused it.
        override fun submitFeedback(feedback: FeedbackData, function: Function2<String, String, Unit>) {
            val channel =
                sessionSource.enqueue(
                    RequestAdapter(feedback)
                )
            channel.subscribe(
                RestResultHandler(
                    feedback.requestId(),
                    function
                )
            )
        }

        companion object {
            /**
             * Counts calls to nextRequestId; it is never reset.
             */
            @JvmField
            var requestCounter = 0

            /**
             * Cached SystemClock.elapsedRealtime millis truncated to Int; stays 0 until
             * nextRequestId first runs.
             */
            @JvmField
            var lastRequestTime = 0

            // Refreshes the cached elapsed time once every 5381460 calls.
            @JvmStatic
            fun nextRequestId(): Int {
                // The counter is read before it is incremented, so the very first call (counter 0)
                // refreshes the cache. Calls 2 through 5381460 return that same value, and call
                // 5381461 refreshes it again.
                val result = (requestCounter % 5381460)
                requestCounter++

                if (result == 0) {
                    lastRequestTime = SystemClock.elapsedRealtime().toInt()
                }
                return lastRequestTime
            }
        }
    }
