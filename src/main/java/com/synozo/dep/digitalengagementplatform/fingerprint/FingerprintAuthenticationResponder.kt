package com.synozo.dep.digitalengagementplatform.fingerprint

/**
 * Interface used to respond to failures of using fingerprint as authentication.
 */
interface FingerprintAuthenticationResponder {

    /**
     * Callback triggered when there is an error experienced while authenticating with fingerprint.
     */
    fun onAuthenticationError(exception: Exception)
}
