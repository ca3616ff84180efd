/*
 * Holds one result and hands it to every handler: handlers given before complete wait in the
 * CallbackRegistry and all get the result when it arrives, while later handlers get it at once.
 */
package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import api.ApiResponse
import api.ResponseHandler
import network.Channel
import network.RequestSpec

class DeferredDispatcher(private val host: RequestSpec) : Channel {

    private var ready = false
    private var response: ApiResponse? = null
    private var error: ErrorInfo? = null
    private val queue = CallbackRegistry<ResponseHandler>()

    override fun dispatchTo(handler: ResponseHandler) {
        if (ready) handler.onResult(response, error)
        else queue.register(handler)
    }

    override fun complete(response: ApiResponse?, error: ErrorInfo?) {
        this.response = response
        this.error = error
        // ready is set before draining the queue, so a handler added during delivery is called
        // directly rather than queued.
        ready = true
        queue.dispatchToAll(::deliver)
    }

    private fun deliver(handler: ResponseHandler) {
        handler.onResult(response, error)
    }
}
