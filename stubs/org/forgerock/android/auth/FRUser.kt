// Stand-in for the ForgeRock Android SDK's sign-in (org.forgerock.android.auth.FRUser, not served here).
// Sign-in services are not rebuilt: the journey is one node asking for a user name and a password, and
// any non-blank pair signs in with a fresh access token. With the system property `signin.passkeys` set
// to "true", a passkey step follows the password: a user without a passkey registers one
// (WebAuthnRegistrationCallback), a user with one signs in with it (WebAuthnAuthenticationCallback).
// The passkeys are kept by credential id only: no signature is checked, an unknown id is refused. No
// server is called; each request is only passed through the registered interceptors, as the SDK does
// before sending it.
package org.forgerock.android.auth

import android.content.Context
import java.net.URI
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.forgerock.android.auth.callback.NameCallback
import org.forgerock.android.auth.callback.PasswordCallback
import org.forgerock.android.auth.callback.WebAuthnAuthenticationCallback
import org.forgerock.android.auth.callback.WebAuthnCallback
import org.forgerock.android.auth.callback.WebAuthnRegistrationCallback
import org.json.JSONArray
import org.json.JSONObject

data class AccessToken(val value: String, val tokenType: String, val scope: String, val expiresIn: Long)

class FRUser internal constructor(val accessToken: AccessToken) {

  fun logout() {
    if (currentUser === this) currentUser = null
  }

  companion object {
    @Volatile
    private var currentUser: FRUser? = null

    /** The credential ids of each user's registered passkeys. */
    private val passkeys = ConcurrentHashMap<String, MutableSet<String>>()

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

    /** Takes a filled node: the name and password, or a passkey step's answer (its hidden value). */
    internal fun next(node: Node, listener: NodeListener<*>?) {
      val options = FRAuth.options ?: return
      authenticate(options)
      @Suppress("UNCHECKED_CAST")
      val result = listener as NodeListener<FRUser>?
      val webAuthn = node.getCallback(WebAuthnCallback::class.java)
      if (webAuthn == null) {
        val name = node.getCallback(NameCallback::class.java)?.getName()
        val password = node.getCallback(PasswordCallback::class.java)?.getPassword()
        when {
          name.isNullOrBlank() || password == null || password.isEmpty() ->
            result?.onException(IllegalArgumentException("User name and password are required"))
          System.getProperty("signin.passkeys") == "true" -> result?.onCallbackReceived(passkeyNode(options, node, name))
          else -> signIn(options, result)
        }
        return
      }
      // Registration answers "clientData::attestation::id", sign-in "clientData::authenticatorData::signature::id::user".
      val answer = webAuthn.hiddenValue.orEmpty().split("::")
      val ids = passkeys.getOrPut(node.user!!) { ConcurrentHashMap.newKeySet() }
      when {
        answer[0] == "ERROR" -> result?.onException(IllegalStateException(answer.drop(1).joinToString("::")))
        webAuthn is WebAuthnRegistrationCallback -> {
          ids.add(answer.last())
          signIn(options, result)
        }
        answer.size > 1 && answer[answer.size - 2] in ids -> signIn(options, result)
        else -> result?.onException(IllegalArgumentException("Unknown passkey"))
      }
    }

    /** The passkey step for a user: the WebAuthn options of a registration, or of a sign-in with the user's passkeys. */
    private fun passkeyNode(options: FROptions, node: Node, name: String): Node {
      val ids = passkeys[name].orEmpty()
      val request = JSONObject().put("challenge", base64(UUID.randomUUID().toString()))
      val rpId = URI(options.server.url).host
      val callback = if (ids.isEmpty()) {
        WebAuthnRegistrationCallback(request.put("rp", JSONObject().put("id", rpId).put("name", options.server.realm))
          .put("user", JSONObject().put("id", base64(name)).put("name", name).put("displayName", name))
          .put("pubKeyCredParams", JSONArray().put(JSONObject().put("type", "public-key").put("alg", -7)))
          .toString())
      } else {
        WebAuthnAuthenticationCallback(request.put("rpId", rpId)
          .put("allowCredentials", JSONArray(ids.map { JSONObject().put("type", "public-key").put("id", it) }))
          .toString())
      }
      return Node(node.authId, node.stage, listOf(callback), name)
    }

    private fun base64(text: String): String =
      Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    private fun signIn(options: FROptions, listener: NodeListener<FRUser>?) {
      val user = FRUser(AccessToken(UUID.randomUUID().toString(), "Bearer", options.oauth.scopes, 3600))
      currentUser = user
      listener?.onSuccess(user)
    }
  }
}
