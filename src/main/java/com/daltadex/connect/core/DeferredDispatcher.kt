package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import api.ApiResponse
import api.ResponseHandler
import network.Channel
import network.RequestSpec

class DeferredDispatcher(private val host: RequestSpec) : Channel {

    private var ready = false
    private var callback: ApiResponse? = null
    private var payload: ErrorInfo? = null
    private val queue = CallbackRegistry<ResponseHandler>()

    override fun dispatchTo(handler: ResponseHandler) {
        if (ready) handler.onResult(callback, payload)
        else queue.register(handler)
    }

    override fun complete(c: ApiResponse?, d: ErrorInfo?) {
        callback = c
        payload = d
        ready = true
        queue.dispatchToAll(::deliver)
    }

    private fun deliver(handler: ResponseHandler) {
        handler.onResult(callback, payload)
    }
}
