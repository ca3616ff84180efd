// Stand-in for the ForgeRock Android SDK's sign-in (org.forgerock.android.auth.FRUser, not served here).
// Sign-in services are not rebuilt: the journey is one node asking for a user name and a password, and
// any non-blank pair signs in with a fresh access token. No server is called; the authenticate request
// is only passed through the registered interceptors, as the SDK does before sending it.
package org.forgerock.android.auth

import android.content.Context
import org.forgerock.android.auth.callback.NameCallback
import org.forgerock.android.auth.callback.PasswordCallback
import java.util.UUID

data class AccessToken(val value: String, val tokenType: String, val scope: String, val expiresIn: Long)

class FRUser internal constructor(val accessToken: AccessToken) {

  fun logout() {
    if (currentUser === this) currentUser = null
  }

  companion object {
    @Volatile
    private var currentUser: FRUser? = null

    @JvmStatic
    fun getCurrentUser(): FRUser? = currentUser

    @JvmStatic
    fun login(context: Context, listener: NodeListener<FRUser>) {
      val options = FRAuth.options
      if (options == null) {
        listener.onException(IllegalStateException("FRAuth.start was not called"))
        return
      }
      authenticate(options)
      listener.onCallbackReceived(
        Node(UUID.randomUUID().toString(), options.service.authServiceName,
          listOf(NameCallback("User Name"), PasswordCallback("Password"))))
    }

    internal fun authenticate(options: FROptions): Request =
      RequestInterceptorRegistry.getInstance().apply(
        Request(options.server.url.trimEnd('/') + "/" + options.urlPath.authenticateEndpoint.trimStart('/')))

    internal fun signIn(name: String?, password: CharArray?, listener: NodeListener<*>?) {
      val options = FRAuth.options ?: return
      authenticate(options)
      @Suppress("UNCHECKED_CAST")
      val result = listener as NodeListener<FRUser>?
      if (name.isNullOrBlank() || password == null || password.isEmpty()) {
        result?.onException(IllegalArgumentException("User name and password are required"))
        return
      }
      val user = FRUser(AccessToken(UUID.randomUUID().toString(), "Bearer", options.oauth.scopes, 3600))
      currentUser = user
      result?.onSuccess(user)
    }
  }
}
