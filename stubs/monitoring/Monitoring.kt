// Stand-in for the monitoring agent's static API (the agent is not served): user actions, errors,
// user tagging and end of visit, as the DEP app calls it. It sends nothing: what the app reports is
// kept in memory, in order, so a run or a test can see what reached the agent.
package monitoring

import android.util.Log

object Monitoring {

    /** Everything reported, oldest first, e.g. "enterAction Touch on Login". */
    @JvmStatic
    val events: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf<String>())

    private val openActions = ArrayDeque<Action>()
    private var lastAction: Action? = null
    private var flushed = 0

    internal fun record(event: String) {
        events.add(event)
    }

    internal fun leave(action: Action) {
        synchronized(openActions) {
            openActions.remove(action)
            lastAction = action
        }
    }

    /** Opens a user action; the caller closes it with [Action.leaveAction]. */
    @JvmStatic
    fun enterAction(name: String): Action {
        val action = Action(name)
        synchronized(openActions) { openActions.addLast(action) }
        record("enterAction $name")
        return action
    }

    /** Reports an error outside an action. */
    @JvmStatic
    fun reportError(errorName: String, throwable: Throwable) {
        record("reportError $errorName: $throwable")
    }

    /** Reports an error code outside an action. */
    @JvmStatic
    fun reportError(errorName: String, errorCode: Int) {
        record("reportError $errorName: $errorCode")
    }

    /** Tags the visit with the user; null removes the tag. */
    @JvmStatic
    fun identifyUser(userId: String?) {
        record("identifyUser $userId")
    }

    /** The visit (session) ends, e.g. at logout. */
    @JvmStatic
    fun endVisit() {
        record("endVisit")
    }

    /** Hands the open action, or else the last closed one, to [modifier]. */
    @JvmStatic
    fun modifyUserAction(modifier: (Action) -> Unit) {
        val action = synchronized(openActions) { openActions.lastOrNull() ?: lastAction } ?: return
        modifier(action)
    }

    /** Hands on what was reported since the last flush; the stand-in writes it to the log. */
    @JvmStatic
    fun flushEvents() {
        val pending = synchronized(events) {
            events.subList(flushed, events.size).toList().also { flushed = events.size }
        }
        pending.forEach { Log.i("Monitoring", it) }
    }

    /** A user action, returned by [enterAction]: what is reported on it is recorded in [events]. */
    class Action internal constructor(name: String) {

        var name: String = name
            private set

        fun setActionName(newName: String) {
            Monitoring.record("renameAction $name -> $newName")
            name = newName
        }

        fun reportValue(key: String, value: String) = Monitoring.record("reportValue $name $key=$value")

        fun reportValue(key: String, value: Long) = Monitoring.record("reportValue $name $key=$value")

        fun reportValue(key: String, value: Double) = Monitoring.record("reportValue $name $key=$value")

        fun reportValue(key: String, value: Int) = Monitoring.record("reportValue $name $key=$value")

        fun reportError(errorName: String, errorCode: Int) = Monitoring.record("reportError $name $errorName: $errorCode")

        fun reportError(errorName: String, throwable: Throwable) {
            Monitoring.record("reportError $name $errorName: $throwable")
        }

        fun leaveAction() {
            Monitoring.record("leaveAction $name")
            Monitoring.leave(this)
        }
    }
}
