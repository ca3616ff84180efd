/*
 * Wraps SilentCryptographer and BiometricManager to check biometric availability, create the
 * fingerprint key and build the BiometricPrompt.CryptoObject. Cryptographic failures are
 * translated into three nested exception types, each carrying a message with the cause's class
 * name and message. Callers enable with regenerateKey and later read cryptoObject, whose getter
 * throws SecurityChangeException once the key is reported invalidated.
 */
package com.synozo.dep.digitalengagementplatform.fingerprint

import android.annotation.SuppressLint
import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.synozo.dep.digitalengagementplatform.common.CryptoErrors
import com.synozo.dep.digitalengagementplatform.common.SilentCryptographer

/**
 * Configuration for securing the biometrics.
 */
@SuppressLint("NewApi")
class BiometricConfig(private val context: Context, private val silentCryptographer: SilentCryptographer) {
    companion object {
        const val MAX_RETRIES = 8
    }

    @Throws(FidInitializationException::class)
    fun regenerateKey() {
        // Only a CryptoException from either step is wrapped; any other exception propagates
        // unchanged.
        try {
            silentCryptographer.initKeyStore()
            silentCryptographer.generateFingerprintKey()
        } catch (e: CryptoErrors.CryptoException) {
            throw FidInitializationException(
                "Failed to regenerate fingerprint key",
                e
            )
        }
    }

    fun canAuthenticate(): Boolean {
        return try {
            // Zero is BiometricManager's success code; any other status, or any thrown exception,
            // reads as unavailable.
            BiometricManager.from(context).canAuthenticate() == 0
        } catch (e: Exception) {
            false
        }
    }

    val cryptoObject: BiometricPrompt.CryptoObject
        @Throws(
            FidInitializationException::class,
            SecurityChangeException::class,
            UnknownException::class
        )
        get() {
            try {
                return silentCryptographer.prepareCryptoObject()
            } catch (exception: Exception) {
                // The when takes the first matching branch, so the invalidated-key case is tested
                // before the general CryptoException case, and everything else falls to
                // UnknownException.
                when (exception) {
                    is CryptoErrors.FingerprintKeyInvalidatedException -> {
                        throw SecurityChangeException(
                            "Fingerprint key has been invalidated",
                            exception
                        )
                    }

                    is CryptoErrors.CryptoException -> {
                        throw FidInitializationException(
                            "Unable to set up cryptography for FID",
                            exception
                        )
                    }

                    else -> {
                        throw UnknownException(
                            "Unknown Exception creating CryptoObject",
                            exception
                        )
                    }
                }
            }
        }

    /**
     * Example: context "Failed to regenerate fingerprint key" with a cause whose message is null
     * gives "Failed to regenerate fingerprint key due to: <cause class name> with message: null".
     */
    class FidInitializationException(context: String, e: Exception) :
        Exception("${context} due to: ${e.javaClass.canonicalName} with message: ${e.message}")

    class SecurityChangeException(context: String, e: Exception) :
        Exception("${context} due to: ${e.javaClass.canonicalName} with message: ${e.message}")

    class UnknownException(context: String, e: Exception) :
        Exception("${context} due to: ${e.javaClass.canonicalName} with message: ${e.message}")
}
