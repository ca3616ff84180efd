package error

import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType

/** An error code and message in a server's answer body (RequestHandler); its type is the code's, if known. */
class ServerError(val code: Int, message: String) : ErrorInfo(ErrorType.fromCode(code), message)
