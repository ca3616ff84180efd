/*
 * Holds either a success value or an error value. onSuccess and onError run their block only for
 * the matching case and return the same result, so calls can be chained.
 */
package com.synozo.dep.digitalengagementplatform.utils

sealed class DepResult<out SuccessType, out ErrorType> {
    class Success<SuccessType>(val data: SuccessType) : DepResult<SuccessType, Nothing>()
    class Error<ErrorType>(val error: ErrorType) : DepResult<Nothing, ErrorType>()

    inline fun onSuccess(block: (SuccessType) -> Unit): DepResult<SuccessType, ErrorType> = apply {
        if (this is Success) {
            block(data)
        }
    }
    inline fun onError(block: (ErrorType) -> Unit): DepResult<SuccessType, ErrorType> = apply {
        if (this is Error) {
            block(error)
        }
    }
}
