package token

/** Gives the token kept under a preference key, making one the first time. */
interface TokenProvider {
    fun getOrCreateToken(prefKey: String): String
}
