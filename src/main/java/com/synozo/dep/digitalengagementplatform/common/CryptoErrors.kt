/*
 * Groups cryptography exception types under one open base class, so catching CryptoException
 * covers all of them. The wrapping variants write the cause's canonical class name and message
 * into their own message text. The cause itself is not passed on to Exception.
 */
package com.synozo.dep.digitalengagementplatform.common

/**
 * Catch-all [java.lang.Exception]s for all cryptogrpahic exceptions.
 */
object CryptoErrors {
    open class CryptoException(message: String?): Exception(message)

    class MissingKeyException(context: String): CryptoException(context)
    class MissingIvException(context: String): CryptoException(context)
    class KeyGenerationException(
        context: String,
        e: java.lang.Exception
    ): CryptoException("$context due to: ${e.javaClass.canonicalName} with message: ${e.message}")
    class KeyRecoveryException(
        context: String,
        e: java.lang.Exception
    ): CryptoException("$context due to: ${e.javaClass.canonicalName} with message: ${e.message}")
    class CipherInitializationException(
        context: String,
        e: java.lang.Exception
    ): CryptoException("$context due to: ${e.javaClass.canonicalName} with message: ${e.message}")
    /**
     * This one takes no context text, so its message names only the cause.
     */
    class CipherExecutionException(
        e: java.lang.Exception
    ): CryptoException("Cipher failed due to: ${e.javaClass.canonicalName} with message ${e.message}")
    class InitializationException(
        context: String,
        e: java.lang.Exception
    ): CryptoException("$context due to: ${e.javaClass.canonicalName} with message: ${e.message}")
    /**
     * Only the class itself can call its protected constructor, and its message is null.
     */
    class FingerprintKeyInvalidatedException protected constructor() : CryptoException(null)
}
