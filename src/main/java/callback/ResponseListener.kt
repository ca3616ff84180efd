package callback

import ErrorTypes.ErrorInfo
import network.Channel

/** Told each answer to a request in flight (LoggingResponseListener tells RequestHandler). */
interface ResponseListener {
    fun onResponse(channel: Channel, response: Any?, error: ErrorInfo?)
}
