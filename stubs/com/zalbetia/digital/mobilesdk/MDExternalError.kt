package com.zalbetia.digital.mobilesdk

/* Stand-in for the survey SDK core (not served): the error its calls report. */
class MDExternalError(val error: ExternalError) {
    val message: String get() = error.message

    enum class ExternalError(val message: String) {
        SDK_NOT_INITIALIZED("The survey SDK is not initialized."),
        SDK_STOPPED("The survey SDK is stopped."),
        CUSTOM_FORM_INVALID_ID("No open custom form has this form id.")
    }
}
