/*
 * Encrypts and decrypts text with AES/CBC/PKCS7 keys held in the Android keystore, and builds a
 * BiometricPrompt CryptoObject around a cipher bound to a key that needs user authentication. Each
 * public path first runs initKeyStore, which fills the shared keystore, key generator and cipher
 * fields. The single cipher instance is then re-initialized for every operation, so operations
 * must not interleave. Encrypting with the secrets key overwrites one IV slot in private shared
 * preferences, so decryption always uses the IV of the latest encryption.
 */
package com.synozo.dep.digitalengagementplatform.common

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricPrompt
import com.synozo.dep.digitalengagementplatform.common.CryptoErrors.CipherExecutionException
import com.synozo.dep.digitalengagementplatform.common.CryptoErrors.CipherInitializationException
import com.synozo.dep.digitalengagementplatform.common.CryptoErrors.InitializationException
import com.synozo.dep.digitalengagementplatform.common.CryptoErrors.KeyGenerationException
import com.synozo.dep.digitalengagementplatform.common.CryptoErrors.KeyRecoveryException
import com.synozo.dep.digitalengagementplatform.common.CryptoErrors.MissingIvException
import com.synozo.dep.digitalengagementplatform.common.CryptoErrors.MissingKeyException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class SilentCryptographer(private val context: Context) {
    /**
     * Assigned only by initKeyStore; reading any of these three before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var keystore: KeyStore
    private lateinit var keyGenerator: KeyGenerator
    private lateinit var cipher: Cipher
    /**
     * Checked only by decryptPassword and encryptText; prepareCryptoObject reloads the keystore on
     * every call regardless.
     */
    private var initialized = false

    @Throws(InitializationException::class, KeyRecoveryException::class)
    private fun loadKey(keyName: String): SecretKey {
        try {
            // The null password suits the Android keystore. If the alias is absent, getKey returns
            // null and the non-null cast throws an exception that none of these catches handles.
            return keystore.getKey(keyName, null) as SecretKey
        } catch (e: KeyStoreException) {
            throw InitializationException("Keystore key recovery failed", e)
        } catch (e: NoSuchAlgorithmException) {
            throw KeyRecoveryException("Unable to find key for alias '$keyName'", e)
        } catch (e: UnrecoverableKeyException) {
            throw KeyRecoveryException("Unable to find key for alias '$keyName'", e)
        }
    }

    /**
     * Wraps failures the same way as initCipher but has no invalidated-key retry, so a second
     * failure surfaces as CipherInitializationException, KeyPermanentlyInvalidatedException being
     * an InvalidKeyException.
     */
    @Throws(CipherInitializationException::class)
    private fun initCipherForKey(mode: Int, spec: AlgorithmParameterSpec?, key: SecretKey) {
        try {
            cipher.init(mode, key, spec)
        } catch (e: InvalidAlgorithmParameterException) {
            throw CipherInitializationException("Failed to initialize cipher", e)
        } catch (e: InvalidKeyException) {
            throw CipherInitializationException("Failed to initialize cipher", e)
        }
    }

    private fun saveIv(bytes: ByteArray?) {
        // DEFAULT flags must match the decode in loadIv; apply() writes asynchronously and
        // replaces any earlier IV.
        val ivString = Base64.encodeToString(bytes, Base64.DEFAULT)
        val depApplicationPreferences =
            context.getSharedPreferences(DEP_APPLICATION, Context.MODE_PRIVATE)
        depApplicationPreferences.edit().putString(DEP_SECURE_IV, ivString).apply()
    }

    @Throws(
        CipherInitializationException::class,
        InitializationException::class,
        KeyGenerationException::class,
        KeyRecoveryException::class,
        KeyStoreException::class
    )
    /**
     * Puts the cipher in encrypt mode with an IV chosen by the provider. The returned object wraps
     * the shared cipher, so a later encrypt or decrypt call re-initializes the very instance the
     * prompt holds.
     */
    fun prepareCryptoObject(): BiometricPrompt.CryptoObject {
        initKeyStore()
        ensureFingerprintKey()
        initFingerprintCipher()
        return BiometricPrompt.CryptoObject(cipher!!)
    }

    fun decodeBase64(inputString: String): ByteArray {
        return Base64.decode(inputString, Base64.DEFAULT)
    }

    @Throws(
        CipherExecutionException::class,
        CipherInitializationException::class,
        InitializationException::class,
        KeyGenerationException::class,
        KeyRecoveryException::class,
        MissingIvException::class,
        MissingKeyException::class,
        KeyStoreException::class
    )
    /**
     * Never creates a key: without SECRETS_KEY it throws MissingKeyException. Expects the Base64
     * ciphertext produced by encryptText, and the IV comes from shared preferences.
     */
    fun decryptPassword(encryptedPassword: String): String {
        if (!initialized) {
            initKeyStore()
        }
        if (!hasKey(SECRETS_KEY)) {
            throw MissingKeyException("There is no secrets key present in the keystore")
        }
        initSecretsCipher(Cipher.DECRYPT_MODE)
        val encryptedBytes = decodeBase64(encryptedPassword)
        val decryptedBytes = runCipher(encryptedBytes)
        // UTF-8 mirrors the encoding used in encryptText; a wrong key or IV fails earlier in
        // runCipher on padding, or yields garbled text.
        return String(decryptedBytes, Charsets.UTF_8)
    }

    fun encodeBase64(inputBytes: ByteArray): String {
        return Base64.encodeToString(inputBytes, Base64.DEFAULT)
    }

    @Throws(
        CipherExecutionException::class,
        CipherInitializationException::class,
        InitializationException::class,
        KeyGenerationException::class,
        KeyRecoveryException::class,
        MissingIvException::class,
        KeyStoreException::class
    )
    /**
     * Creates the secrets key on first use. The result holds only the ciphertext, in Base64 with
     * DEFAULT flags, so long outputs contain line breaks; the IV is kept separately.
     */
    fun encryptText(plainText: String): String {
        if (!initialized) {
            initKeyStore()
        }
        if (!hasKey(SECRETS_KEY)) {
            generateSecretsKey()
        }
        // Must precede runCipher; in encrypt mode this step also saves the new IV that
        // decryptPassword will need.
        initSecretsCipher(Cipher.ENCRYPT_MODE)
        val inputBytes = plainText.toByteArray(Charsets.UTF_8)
        val encryptedBytes = runCipher(inputBytes)
        return encodeBase64(encryptedBytes)
    }

    @Throws(CipherExecutionException::class)
    fun runCipher(input: ByteArray): ByteArray {
        return try {
            cipher!!.doFinal(input)
        } catch (e: Exception) {
            throw CipherExecutionException(e)
        }
    }

    @Throws(KeyGenerationException::class)
    fun generateFingerprintKey() {
        try {
            keyGenerator!!.init(
                KeyGenParameterSpec.Builder(
                    FINGERPRINT_KEY,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )
            keyGenerator!!.generateKey()
        } catch (e: Exception) {
            throw KeyGenerationException("Failed to generate FID key", e)
        }
    }

    @Throws(InitializationException::class, KeyGenerationException::class)
    fun ensureFingerprintKey() {
        // Generating only when absent keeps an existing key, since generating under the same alias
        // would replace it.
        if (!hasKey(FINGERPRINT_KEY)) {
            generateFingerprintKey()
        }
    }

    @Throws(KeyGenerationException::class)
    fun generateSecretsKey() {
        try {
            keyGenerator!!.init(
                KeyGenParameterSpec.Builder(
                    SECRETS_KEY,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )
        } catch (e: InvalidAlgorithmParameterException) {
            throw KeyGenerationException("Failed to generate FID key", e)
        }
        keyGenerator!!.generateKey()
    }

    @Throws(
        CipherInitializationException::class,
        InitializationException::class,
        KeyGenerationException::class,
        KeyRecoveryException::class,
        KeyStoreException::class
    )
    /**
     * Loads the alias and initializes the shared cipher. An invalidated key is deleted,
     * FINGERPRINT_KEY is regenerated, and init is retried once; data encrypted under the old key
     * can no longer be decrypted.
     */
    fun initCipher(mode: Int, keyAlias: String, spec: AlgorithmParameterSpec?) {
        val key: SecretKey = loadKey(keyAlias)
        try {
            // The KeyPermanentlyInvalidatedException catch must stay before InvalidKeyException,
            // its superclass, or it would never run.
            cipher!!.init(mode, key, spec)
        } catch (e: KeyPermanentlyInvalidatedException) {
            // The key was invalidated: drop it, create a new one and retry with it
            keystore!!.deleteEntry(keyAlias)
            generateFingerprintKey()
            initCipherForKey(mode, spec, loadKey(keyAlias))
        } catch (e: InvalidAlgorithmParameterException) {
            throw CipherInitializationException("Failed to initialize cipher", e)
        } catch (e: InvalidKeyException) {
            throw CipherInitializationException("Failed to initialize cipher", e)
        }
        // Saves the IV only when the provider chose it for a secrets-key encryption; decryption
        // passes the stored IV as spec, and the fingerprint cipher's IV is not kept.
        if (spec == null && SECRETS_KEY == keyAlias && mode == Cipher.ENCRYPT_MODE) {
            saveIv(cipher!!.iv)
        }
    }

    @Throws(
        CipherInitializationException::class,
        InitializationException::class,
        KeyGenerationException::class,
        KeyRecoveryException::class,
        KeyStoreException::class
    )
    fun initFingerprintCipher() {
        // A null spec lets the provider generate the IV for the prompt's cipher.
        initCipher(Cipher.ENCRYPT_MODE, FINGERPRINT_KEY, null)
    }

    @Throws(
        CipherInitializationException::class,
        InitializationException::class,
        KeyGenerationException::class,
        KeyRecoveryException::class,
        MissingIvException::class,
        KeyStoreException::class
    )
    fun initSecretsCipher(mode: Int) {
        // Decrypt mode needs the stored IV and throws MissingIvException if none was saved;
        // encrypt mode passes null so a new IV is generated and then saved.
        initCipher(mode, SECRETS_KEY, if (mode == Cipher.DECRYPT_MODE) loadIv() else null)
    }

    @Throws(InitializationException::class)
    fun initKeyStore() {
        try {
            keystore = KeyStore.getInstance("AndroidKeyStore")
            keystore!!.load(null)
        } catch (e: Exception) {
            throw InitializationException("Keystore failed to load", e)
        }
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        } catch (e: Exception) {
            throw InitializationException("Keygenerator failed to load", e)
        }
        try {
            cipher =
                Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (e: Exception) {
            throw InitializationException("Cipher failed to load", e)
        }
        initialized = true
    }

    @Throws(InitializationException::class)
    fun hasKey(alias: String): Boolean {
        return try {
            keystore!!.containsAlias(alias)
        } catch (e: KeyStoreException) {
            throw InitializationException("Keystore key recovery failed", e)
        }
    }

    @Throws(MissingIvException::class)
    fun loadIv(): IvParameterSpec {
        val depApplicationPreferences =
            context.getSharedPreferences(DEP_APPLICATION, Context.MODE_PRIVATE)
        val ivString = depApplicationPreferences.getString(DEP_SECURE_IV, "Initialization vector is not stored in sharedPreferences")
        if ("Initialization vector is not stored in sharedPreferences" == ivString) {
            throw MissingIvException("Initialization vector is not stored in sharedPreferences")
        }
        // Decodes with DEFAULT flags to match saveIv; the bytes become the IV for CBC decryption.
        val ivBytes = Base64.decode(ivString, Base64.DEFAULT)
        return IvParameterSpec(ivBytes)
    }

    companion object {
        /**
         * The first two are keystore aliases; DEP_APPLICATION names the preferences file, and
         * DEP_SECURE_IV names the entry holding the IV.
         */
        private const val SECRETS_KEY = "SECRETS_KEY"
        private const val FINGERPRINT_KEY = "FINGERPRINT_KEY"
        private const val DEP_APPLICATION = "DEP_APPLICATION"
        private const val DEP_SECURE_IV = "DEP_SECURE_IV"
    }
}
