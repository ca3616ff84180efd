// Stand-in for the monitoring agent's readable static API (the agent is not served), as the DEP
// app's crash handler calls it. Its actions are the ones of the agent stand-in a6.q_2.
package monitoring

import a6.n_2
import a6.q_2
import android.util.Log

object Monitoring {

    private var flushed = 0

    @JvmStatic
    fun enterAction(name: String): Action = Action(q_2.b(name))

    /** Hands on what was reported since the last flush; the stand-in writes it to the log. */
    @JvmStatic
    fun flushEvents() {
        val pending = synchronized(q_2.events) {
            q_2.events.subList(flushed, q_2.events.size).toList().also { flushed = q_2.events.size }
        }
        pending.forEach { Log.i("Monitoring", it) }
    }

    class Action internal constructor(private val action: n_2) {

        fun reportError(errorName: String, throwable: Throwable) {
            q_2.record("reportError ${action.name} $errorName: $throwable")
        }

        fun leaveAction() {
            action.d()
        }
    }
}
