// Stand-in for LaunchDarkly's Android SDK status callbacks (not served).
package com.launchdarkly.sdk.android

interface LDStatusListener {
    fun onConnectionModeChanged(connectionInformation: ConnectionInformation)
    fun onInternalFailure(failure: LDFailure?)
}

interface ConnectionInformation

class LDFailure(message: String?, cause: Throwable?) : LaunchDarklyException(message, cause)
