/*
 * Stores the fingerprint sign-in credentials and a per-install MFA identifier in the
 * "DEP_APPLICATION" shared preferences. The password passes through SilentCryptographer on write
 * and read, while the username and UUID are stored as plain strings. Absent values come back as
 * the sentinels "NO_PASSWORD_FOUND" and "NO_USERNAME_FOUND" rather than null. Crypto failures
 * surface as the nested CredentialStorageException or CredentialRetrievalException.
 */
package com.synozo.dep.digitalengagementplatform.common

import android.content.Context
import java.util.UUID

class SecuredPreferences(
    private val context: Context,
    private val silentCryptographer: SilentCryptographer
) {
    companion object

    /**
     * Both keys must differ from their sentinels, so storing only one of the two yields false.
     */
    fun hasStoredCredentials(): Boolean {
        val hasPassword =
            context.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
                .getString("DEP_SECURE_PASSWORD", "NO_PASSWORD_FOUND") != "NO_PASSWORD_FOUND"
        val hasUsername =
            context.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
                .getString("FINGERPRINT_USERNAME", "NO_USERNAME_FOUND") != "NO_USERNAME_FOUND"
        return hasUsername && hasPassword
    }

    fun clearCredentials() {
        context.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE).edit()
            .remove("DEP_SECURE_PASSWORD")
            .remove("FINGERPRINT_USERNAME")
            .apply()
    }

    /**
     * Returns the stored UUID, or generates and saves one on first call so later calls return the
     * same value; clearCredentials does not remove it.
     */
    fun getOrCreateMfaUuid(): String {
        return context.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
            .getString("DEP_MFA_UUID", null) ?: createMfaUuid()
    }

    fun getPassword(): String {
        val encryptedPassword =
            context.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
                .getString("DEP_SECURE_PASSWORD", "NO_PASSWORD_FOUND")

        // A stored value that fails decryption throws CredentialRetrievalException instead of
        // returning the sentinel, so callers must catch it.
        return when (encryptedPassword) {
            null, "NO_PASSWORD_FOUND" -> "NO_PASSWORD_FOUND"
            else -> {
                try {
                    silentCryptographer.decryptPassword(encryptedPassword)
                } catch (e: CryptoErrors.CryptoException) {
                    throw CredentialRetrievalException("Unable to retrieve password", e)
                }
            }
        }
    }

    fun getUsername(): String {
        return context.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
            .getString("FINGERPRINT_USERNAME", "NO_USERNAME_FOUND")
        ?: "NO_USERNAME_FOUND"
    }

    fun storePassword(password: String?) {
        // Checked before encryption, so null or "" never replaces a stored password.
        if (password.isNullOrEmpty()) {
            throw CredentialStorageException("Unable to store password", IllegalArgumentException("Password is null or empty"))
        }

        val encryptedPassword = try {
            silentCryptographer.encryptText(password)
        } catch (e: CryptoErrors.CryptoException) {
            throw CredentialStorageException("Unable to store password", e)
        }

        context.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE).edit()
            .putString("DEP_SECURE_PASSWORD", encryptedPassword).apply()
    }

    /**
     * No check is made here; putString with null removes the key, after which getUsername returns
     * the sentinel.
     */
    fun storeUsername(username: String?) {
        context.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE).edit()
            .putString("FINGERPRINT_USERNAME", username).apply()
    }

    private fun createMfaUuid(): String {
        // apply writes in the background, but the in-memory preferences hold the new value at
        // once, so an immediate repeat call returns this same UUID.
        val uuid = UUID.randomUUID().toString()
        context
            .getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
            .edit()
            .putString("DEP_MFA_UUID", uuid)
            .apply()
        return uuid
    }

    /**
     * Message example: "Unable to store password due to: java.lang.IllegalArgumentException with
     * message Password is null or empty".
     */
    class CredentialStorageException(context: String, e: Exception) : Exception("$context due to: ${e.javaClass.canonicalName} with message ${e.message}")
    class CredentialRetrievalException(context: String, e: Exception) : Exception("$context due to: ${e.javaClass.canonicalName} with message ${e.message}")
}
