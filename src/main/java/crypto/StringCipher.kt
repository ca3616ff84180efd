package crypto

/** Encrypts and decrypts request and response payloads (RequestHandler); null when it can't. */
interface StringCipher {
    fun encrypt(plain: String): String?

    fun decrypt(encrypted: String): String?
}
