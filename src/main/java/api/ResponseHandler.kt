package api

import ErrorTypes.ErrorInfo

/** Told the outcome of a request: the [ApiResponse] on success, or the error. */
interface ResponseHandler {
    fun onResult(result: Any?, error: ErrorInfo?)
}
