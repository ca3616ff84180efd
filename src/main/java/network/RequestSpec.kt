package network

import org.json.JSONObject

/**
 * One request to the SDK's server: where, how, and what it carries. The flags each request sets
 * have their defaults here, so a request only states the ones it changes.
 */
interface RequestSpec {
    fun getUrl(): String
    fun getMethod(): HttpMethod
    fun getHeaders(): Map<String, String> = emptyMap()
    fun getBody(): JSONObject? = null
    fun getParams(): Map<*, *> = emptyMap<String, String>()
    fun isCacheable(): Boolean = false
    fun isEnabled(): Boolean = false
    fun isSecure(): Boolean = false
    fun hasBody(): Boolean = getBody() != null
    fun shouldRetry(): Boolean = true
    fun shouldEncrypt(): Boolean = false
}
