// Stand-in for the ForgeRock Android SDK's configuration classes (org.forgerock.android.auth, not served
// here): the options FRAuth.start takes, as the app builds them.
package org.forgerock.android.auth

data class Server(val url: String, val realm: String, val cookieName: String)

data class OAuth(val clientId: String, val redirectUri: String, val scopes: String)

data class Service(val authServiceName: String)

data class UrlPath(
  val authenticateEndpoint: String,
  val revokeTokenEndpoint: String,
  val sessionEndpoint: String,
  val tokenEndpoint: String,
  val authorizeEndpoint: String,
)

class SSLPinning

class Store

object Logger {
  enum class Level { NONE }
}

data class Log(val level: Logger.Level)

data class FROptions(
  val server: Server,
  val oauth: OAuth,
  val service: Service,
  val urlPath: UrlPath,
  val sslPinning: SSLPinning,
  val log: Log,
  val store: Store,
)
