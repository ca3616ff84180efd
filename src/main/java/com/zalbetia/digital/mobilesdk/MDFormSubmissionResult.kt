/*
 * Reports whether a submission succeeded, with an optional error message.
 */
package com.zalbetia.digital.mobilesdk

data class MDFormSubmissionResult(
    val isSuccess: Boolean,
    val errorMessage: String? = null
)
