/*
 * Produces random values and a SHA-256 code challenge for a PKCE exchange. generateRandomString
 * yields a verifier, createCodeChallenge hashes that verifier, and getRandomUUID returns a random
 * identifier.
 */
package com.synozo.dep.digitalengagementplatform.login

import android.util.Base64

import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID

@DebugOpenClass
open class PkceUtils {
  /**
   * The digest is always 32 bytes, so the URL-safe, unpadded, unwrapped encoding is always 43
   * characters long.
   */
  fun createCodeChallenge(codeVerifier: String): String =
    Base64.encodeToString(
      MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()),
      Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)

  /**
   * stringLength counts random bytes, not output characters. For example, 32 bytes encode to 43
   * characters, because every 3 bytes become 4 characters and the padding is dropped.
   */
  fun generateRandomString(stringLength: Int): String =
    ByteArray(stringLength).run {
      SecureRandom().nextBytes(this)
      Base64.encodeToString(this, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }

  fun getRandomUUID(): String = UUID.randomUUID().toString()
}
