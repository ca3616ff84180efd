package ErrorTypes

/**
 * Kinds of SDK error. [code] is the error code a server response carries; 0 means no error.
 */
enum class ErrorType(val code: Int) {
    INVALID_PARAMETER_VALUE(1),
    NOT_INITIALIZED(2),
    NOT_REGISTERED(3),
    REST_FAILURE(4),
    TOKEN_REQUIRED(5),
    TOKEN_INVALID(6),
    TOKEN_EXPIRED(7),
    SDK_VERSION_NOT_SUPPORTED(8);

    companion object {
        /** The type for a server error code, or null for an unknown code. */
        fun fromCode(code: Int): ErrorType? = entries.firstOrNull { it.code == code }
    }
}
