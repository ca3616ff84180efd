// Stand-in for the monitoring agent's click instrumentation under its readable name (the agent is
// not served): enter/exit around a click handler, the same callbacks as q6.a_2's g/h.
package tracing

import android.view.View

object Trace {

    @JvmStatic
    fun enter(view: View) = q6.a_2.g(view)

    @JvmStatic
    fun exit() = q6.a_2.h()
}
