package logging

import android.util.Log

/**
 * The monitoring agent's log: each line goes to the Android log under its channel (e.g.
 * "dtxLifecycle") as the tag.
 */
object DtxLogger {

    fun log(channel: String, message: String) {
        Log.i(channel, message)
    }

    fun debug(channel: String, message: String) {
        Log.d(channel, message)
    }
}
