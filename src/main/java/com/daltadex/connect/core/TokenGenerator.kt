/*
 * Returns the token stored under a preference key. If the stored value is blank, it creates a
 * token from 32 SecureRandom bytes, Base64-encodes it without line breaks, and commits it for
 * later calls.
 */
package com.daltadex.connect.core

import android.util.Base64
import token.TokenProvider
import java.security.SecureRandom

class TokenGenerator(private val tokenStore: PreferenceStore) : TokenProvider {

    override fun getOrCreateToken(prefKey: String): String {
        var token = tokenStore.getString(prefKey, "")
        if (!token.isBlank()) {
            return token
        }
        val secureRandom = SecureRandom()
        val bytes = ByteArray(32)
        secureRandom.nextBytes(bytes)

        token = Base64.encodeToString(bytes, Base64.NO_WRAP)
        tokenStore.edit().putString(prefKey, token).commit()
        return token
    }
}
