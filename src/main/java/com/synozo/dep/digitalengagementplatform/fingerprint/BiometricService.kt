package com.synozo.dep.digitalengagementplatform.fingerprint

/**
 * Implemented by BiometricAvailableService, which uses secured preferences and the key store, and
 * by BiometricUnavailableService, where every query returns false and every action does nothing.
 */
interface BiometricService {
    /**
     * Check if credential were stored for fingerprint sign in.
     *
     * @return true if credentials were stored
     */
    fun hasStoredCredentials(): Boolean

    /**
     * Clear stored credentials from the device.
     */
    fun clearStoredCredentials()

    /**
     * Set a responder to handle the results of enabling fingerprint.
     *
     * @param fingerprintEnablementResponder Handler for the success and failure of enabling
     * fingerprint.
     */
    fun setEnablementResponder(fingerprintEnablementResponder: FingerprintEnablementResponder)

    /**
     * Verify if biometric is available for this device.
     *
     * @return true if biometric can be used.
     */
    fun isBiometricAvailable(): Boolean

    /**
     * Enable fingerprint.
     *
     * @param username Username to associate to the fingerprint.
     * @param password Password to associate to the fingerprint.
     */
    fun enableFingerprint(username: String, password: String)
}
