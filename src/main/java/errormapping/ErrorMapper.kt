package errormapping

import ErrorTypes.ErrorInfo

/** Turns a token error code in a server's answer into the SDK's error (RequestHandler). */
interface ErrorMapper {
    fun mapError(code: Int): ErrorInfo?
}
