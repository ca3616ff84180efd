package auth

import com.daltadex.connect.core.startup.Environment

/**
 * The app's credentials for starting the SDK: app id, client key, environment and an optional
 * server domain that overrides the environment's.
 */
class AuthInfo(
    val appId: String? = null,
    val clientKey: String? = null,
    val environment: Environment? = null,
) {
    var serverDomain: String? = null
}
