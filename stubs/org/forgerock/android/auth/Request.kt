// Stand-in for the ForgeRock Android SDK (not served here): a request the SDK sends to the sign-in
// server, as its registered interceptors see it.
package org.forgerock.android.auth

data class Request(val url: String, val headers: Map<String, String> = emptyMap()) {
  fun header(name: String, value: String): Request = copy(headers = headers + (name to value))
}
