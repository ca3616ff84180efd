package com.zalbetia.digital.mobilesdk

/* Stand-in for the survey SDK core (not served): receives the SDK's form and intercept events. */
fun interface MDEventListener {
    fun onEvent(data: Map<String, Any?>)
}
