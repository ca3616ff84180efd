package network

/** Sends a request to the SDK's server; the channel tells its outcome (RequestHandler is one). */
interface HttpClient {
    fun execute(requestSpec: RequestSpec): Channel
}
