package com.synozo.dep.digitalengagementplatform.login

/**
 * Represents the ForgeRock authentication cookie.
 *
 * @property authToken The token value.
 * @property cookieName The name of the cookie. Defaults to "eauthcookie".
 */
data class ForgeRockAuthCookie(
    val authToken: String,
    val cookieName: String = "eauthcookie"
) {
    /**
     * Returns a cookie String in this format:
     * `eauthcookie=<token>`
     */
    override fun toString() = "$cookieName=$authToken"
}
