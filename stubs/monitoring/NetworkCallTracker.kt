// Stand-in for the monitoring agent's OkHttp instrumentation hooks (the agent is not served): the
// request is enqueued as asked and its start and outcome are recorded in the agent stand-in Monitoring.
package monitoring

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

object NetworkCallTracker {

    @JvmStatic
    fun enqueue(call: Call, callback: Callback) {
        val request = call.request()
        Monitoring.record("webRequest ${request.method} ${request.url}")
        call.enqueue(callback)
    }

    @JvmStatic
    fun trackResponse(call: Call, response: Response) {
        Monitoring.record("webResponse ${call.request().url} ${response.code}")
    }

    @JvmStatic
    fun trackFailure(call: Call, e: IOException) {
        Monitoring.record("webFailure ${call.request().url} $e")
    }

    /** The callback that followed trackResponse has returned: nothing is left to record. */
    @JvmStatic
    fun finishResponse() {
    }

    /** The callback that followed trackFailure has returned: nothing is left to record. */
    @JvmStatic
    fun finishFailure() {
    }
}
