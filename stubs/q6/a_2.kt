// Stand-in for the monitoring agent's instrumentation callbacks (the agent is not served): i(app) at
// application start, g(view)/h() around a click handler and p(item)/q() around a menu-item handler.
// Each click opens a user action "Touch on <what was clicked>" in the agent stand-in a6.q_2.
package q6

import a6.n_2
import a6.q_2
import android.app.Application
import android.content.res.Resources
import android.view.MenuItem
import android.view.View
import android.widget.TextView

object a_2 {

    private var clickAction: n_2? = null

    /** The application starts (called first in Application.onCreate). */
    @JvmStatic
    fun i(app: Application) {
        q_2.record("appStart ${app.packageName}")
    }

    /** A click handler starts on [view]. */
    @JvmStatic
    fun g(view: View) {
        enterClick(viewName(view))
    }

    /** The click handler started by [g] ends. */
    @JvmStatic
    fun h() {
        leaveClick()
    }

    /** A menu-item handler starts on [item]. */
    @JvmStatic
    fun p(item: MenuItem) {
        enterClick(item.title?.toString()?.takeIf { it.isNotEmpty() } ?: item.itemId.toString())
    }

    /** The menu-item handler started by [p] ends. */
    @JvmStatic
    fun q() {
        leaveClick()
    }

    private fun enterClick(target: String) {
        clickAction?.d()
        clickAction = q_2.b("Touch on $target")
    }

    private fun leaveClick() {
        clickAction?.d()
        clickAction = null
    }

    private fun viewName(view: View): String {
        (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }?.let { return it }
        view.contentDescription?.toString()?.takeIf { it.isNotBlank() }?.let { return it }
        if (view.id != View.NO_ID) {
            try {
                return view.resources.getResourceEntryName(view.id)
            } catch (_: Resources.NotFoundException) {
            }
        }
        return view.javaClass.simpleName
    }
}
