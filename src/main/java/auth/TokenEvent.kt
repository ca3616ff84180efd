package auth

/** The tokens of a token answer (JsonPayloadHandler.parseToken), handed to AppSettings.storeToken. */
class TokenEvent(val valid: Boolean, val accessToken: String, val idToken: String, val refreshToken: String)
