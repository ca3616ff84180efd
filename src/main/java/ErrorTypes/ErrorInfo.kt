package ErrorTypes

/**
 * The SDK's error: thrown by its checks and handed to callbacks. [type] is null when an error has
 * no known type.
 */
open class ErrorInfo(val type: ErrorType?, message: String?) : Exception(message)
