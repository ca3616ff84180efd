package network

import ErrorTypes.ErrorInfo
import api.ApiResponse
import api.ResponseHandler

/** A request in flight (DeferredDispatcher): handlers told its outcome once it completes. */
interface Channel {
    fun dispatchTo(handler: ResponseHandler)

    fun complete(response: ApiResponse?, error: ErrorInfo?)
}
