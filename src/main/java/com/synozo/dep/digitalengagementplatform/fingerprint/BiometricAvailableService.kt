/*
 * Implements BiometricService for devices that have biometrics, passing availability checks to
 * BiometricConfig and credential storage to SecuredPreferences. Enabling regenerates the
 * fingerprint key and then stores the username and password. The outcome goes to the responder
 * given to setEnablementResponder, so it must be set beforehand to receive anything.
 */
package com.synozo.dep.digitalengagementplatform.fingerprint

import androidx.biometric.BiometricPrompt
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences
import com.synozo.dep.digitalengagementplatform.utils.Analytics

/**
 * Service for managing biometrics if biometrics is available on the device.
 */
class BiometricAvailableService(
    private val biometricConfig: BiometricConfig,
    private val securedPreferences: SecuredPreferences
) :
    BiometricPrompt.AuthenticationCallback(), BiometricService {
    private var enablementResponder: FingerprintEnablementResponder? = null

    override fun hasStoredCredentials(): Boolean {
        return securedPreferences.hasStoredCredentials()
    }

    override fun clearStoredCredentials() {
        securedPreferences.clearCredentials()
    }

    override fun setEnablementResponder(fingerprintEnablementResponder: FingerprintEnablementResponder) {
        this.enablementResponder = fingerprintEnablementResponder
    }

    override fun isBiometricAvailable(): Boolean {
        return biometricConfig.canAuthenticate()
    }

    override fun enableFingerprint(username: String, password: String) {
        // The key is regenerated before the credentials are stored, so a key failure leaves the
        // stored credentials unchanged.
        try {
            biometricConfig.regenerateKey()
            securedPreferences.storeUsername(username)
            securedPreferences.storePassword(password)
            enablementResponder?.onEnablementSucceeded()
        } catch (exception: Exception) {
            val analytics = Analytics
            analytics.reportException("ENABLE_FINGERPRINT_ERROR", exception)
            // Every exception is reported, but only these two types notify the responder of
            // failure; any other leaves it uncalled.
            if (exception is SecuredPreferences.CredentialStorageException || exception is BiometricConfig.FidInitializationException) {
                enablementResponder?.onEnablementFailed()
            }
        }
    }

}
