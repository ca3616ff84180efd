package crypto

import java.security.Key

/** Hands out the key the SDK encrypts with (SynchronizedKeyHolder, SecretKeyProvider). */
interface KeyProvider {
    fun getKey(): Key?
}
