package ErrorTypes

/** A request that failed at the HTTP level (LoggingResponseListener): its status code (-1 without an answer) and body. */
class ErrorResult(val statusCode: Int, message: String) : ErrorInfo(ErrorType.REST_FAILURE, message) {
    fun getCode(): Int = statusCode
}
