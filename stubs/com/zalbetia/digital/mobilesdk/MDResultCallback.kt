package com.zalbetia.digital.mobilesdk

/* Stand-in for the survey SDK core (not served): the result callback of its calls. */
interface MDResultCallback {
    fun onSuccess()
    fun onError(mdExternalError: MDExternalError)
}
