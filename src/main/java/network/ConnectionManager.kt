package network

/**
 * Sends the core's requests through its [HttpClient] (CoreRequestSender); a failed request marked to persist
 * is kept under [url] and [tag] for a later retry.
 */
interface ConnectionManager {
    fun send(spec: RequestSpec, persist: Boolean, url: String, tag: String): Channel
}
