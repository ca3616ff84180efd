// Stand-in for the monitoring agent's instrumentation callbacks (the agent is not served):
// onApplicationCreate(app) at application start, enter(view)/exit() around a click handler and
// enterMenuItem(item)/exitMenuItem() around a menu-item handler. Each click opens a user action
// "Touch on <what was clicked>" in the agent stand-in monitoring.Monitoring.
package tracing

import android.app.Application
import android.content.res.Resources
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import monitoring.Monitoring

object Trace {

    private var clickAction: Monitoring.Action? = null

    /** The application starts (called first in Application.onCreate). */
    @JvmStatic
    fun onApplicationCreate(app: Application) {
        Monitoring.record("appStart ${app.packageName}")
    }

    /** A click handler starts on [view]. */
    @JvmStatic
    fun enter(view: View) {
        enterClick(viewName(view))
    }

    /** The click handler started by [enter] ends. */
    @JvmStatic
    fun exit() {
        leaveClick()
    }

    /** A menu-item handler starts on [item]. */
    @JvmStatic
    fun enterMenuItem(item: MenuItem) {
        enterClick(item.title?.toString()?.takeIf { it.isNotEmpty() } ?: item.itemId.toString())
    }

    /** The menu-item handler started by [enterMenuItem] ends. */
    @JvmStatic
    fun exitMenuItem() {
        leaveClick()
    }

    private fun enterClick(target: String) {
        clickAction?.leaveAction()
        clickAction = Monitoring.enterAction("Touch on $target")
    }

    private fun leaveClick() {
        clickAction?.leaveAction()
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
