package com.synozo.dep.digitalengagementplatform.fingerprint

/**
 * Empty service for when biometrics is not available on the device.
 */
class BiometricUnavailableService(val biometricConfig: BiometricConfig) : BiometricService {

    /**
     * Every query answers false and every action is a no-op. Enabling never calls a responder.
     */
    override fun hasStoredCredentials() = false

    override fun clearStoredCredentials() = Unit

    override fun setEnablementResponder(fingerprintEnablementResponder: FingerprintEnablementResponder) {
        // no-op
    }

    override fun isBiometricAvailable() = false

    override fun enableFingerprint(username: String, password: String) = Unit
}
