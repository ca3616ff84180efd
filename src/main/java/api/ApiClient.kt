package api

/** Where the SDK's REST requests go (RequestHandler prefixes each request's path with it). */
interface ApiClient {
    fun getBaseUrl(): String
}
