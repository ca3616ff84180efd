package com.synozo.dep.digitalengagementplatform.fingerprint

/**
 * Interface used to respond to the success or failure of enabling fingerprint authentication.
 */
interface FingerprintEnablementResponder {
    /**
     * Callback triggered if credential storage failed
     */
    fun onEnablementFailed()

    /**
     * Callback triggered if credential storage was successful, and fingerprint authentication
     * has been enabled
     */
    fun onEnablementSucceeded()
}
