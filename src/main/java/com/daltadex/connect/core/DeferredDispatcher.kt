package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import dispatch.ApiResponse
import dispatch.Channel
import dispatch.RequestSpec
import dispatch.ResponseHandler

class DeferredDispatcher(private val host: RequestSpec) : Channel {

    private var ready = false
    private var callback: ApiResponse? = null
    private var payload: ErrorInfo? = null
    private val queue = AbstractMessageParser()

    override fun dispatchTo(handler: ResponseHandler) {
        if (ready) handler.handle(callback, payload)
        else queue.register(handler)
    }

    override fun complete(c: ApiResponse?, d: ErrorInfo?) {
        callback = c
        payload = d
        ready = true
        queue.dispatchToAll(::deliver)
    }

    private fun deliver(handler: ResponseHandler) {
        handler.handle(callback, payload)
    }
}
