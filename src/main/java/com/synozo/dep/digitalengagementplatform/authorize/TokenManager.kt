/*
 * Holds the session's tokens and cookies in memory. saveTokens fills them from a token response
 * and sets an absolute expiry, isExpired checks that expiry, and clear resets the state.
 */
package com.synozo.dep.digitalengagementplatform.authorize

import com.synozo.dep.digitalengagementplatform.login.AccessTokenResponse
import com.synozo.dep.digitalengagementplatform.utils.DebugOpenClass
import java.util.Date

@DebugOpenClass
open class TokenManager {
    var accessToken: String? = null
    var refreshToken: String? = null
    var expirationDate: Date? = null
    var idToken: String? = null
    var ssoCookie: String? = null
    var amlbCookie: String? = null

    /**
     * expiresIn is in seconds; for example, 3600 gives now plus 3,600,000 ms.
     */
    private fun calculateExpirationDate(expiresAccessToken: Long): Date {
        return Date(Date().time + expiresAccessToken * 1000)
    }

    fun isExpired(): Boolean {
        // Tokens count as expired 30 seconds early; no expiration date means expired
        val bufferTime = 30000
        val expireDateWithBuff = expirationDate?.let { java.util.Date(it.time - bufferTime) }
        // For example, an expiry at 12:00:00 counts as expired from just after 11:59:30.
        return expireDateWithBuff == null || Date().after(expireDateWithBuff)
    }

    fun saveTokens(response: AccessTokenResponse) {
        accessToken = response.accessToken
        refreshToken = response.refreshToken
        idToken = response.idToken
        expirationDate = calculateExpirationDate(response.expiresIn)
    }

    /**
     * With expirationDate null, isExpired reports true after this call.
     */
    fun clear() {
        accessToken = null
        refreshToken = null
        idToken = null
        ssoCookie = null
        expirationDate = null
    }
}
