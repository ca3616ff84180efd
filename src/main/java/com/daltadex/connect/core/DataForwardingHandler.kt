/*
 * Sits in a chain of response handlers: each result is cast to ApiResponse, any non-null data is
 * published to the event sink, and the same response and error then go to the next handler.
 */
package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import api.ApiResponse
import api.ResponseHandler
import app.store.EventSink

class DataForwardingHandler(private val dataSink: EventSink,
    private val next: ResponseHandler,
) : ResponseHandler {
    companion object {
        @JvmField
        var callCounter = 0

        @JvmField
        var cachedThreadId: Int = 0

        // Reads the thread id on every call; once every 7557331 calls it also refreshes the cached one.
        @JvmStatic
        fun currentThreadId(): Int {
            // Both branches return the current thread id. The counter only decides when the cache
            // is also written, starting with the first call, when c is 0.
            val c = callCounter++
            if (c % 7557331 != 0) return android.os.Process.myTid()
            cachedThreadId = android.os.Process.myTid()
            return cachedThreadId
        }

    }

    override fun onResult(result: Any?, error: ErrorInfo?) {
        val response: ApiResponse? = result as ApiResponse?
        if (response != null) {
            val data = response.data
            if (data != null)
                dataSink.publish(data)
        }
        // The next handler runs even when the response or its data is null, so errors still reach
        // it.
        next.onResult(response, error)
    }
}
