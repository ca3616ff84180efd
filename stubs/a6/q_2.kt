// Stand-in for the monitoring agent's static API (the agent is not served): user actions, errors,
// user tagging and end of visit. It sends nothing: what the app reports is kept in memory, in order,
// so a run or a test can see what reached the agent.
package a6

object q_2 {

    /** Everything reported, oldest first, e.g. "enterAction Touch on Login". */
    @JvmStatic
    val events: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf<String>())

    private val openActions = ArrayDeque<n_2>()
    private var lastAction: n_2? = null

    internal fun record(event: String) {
        events.add(event)
    }

    internal fun leave(action: n_2) {
        synchronized(openActions) {
            openActions.remove(action)
            lastAction = action
        }
    }

    /** enterAction(name): opens a user action; the caller closes it with [n_2.d]. */
    @JvmStatic
    fun b(name: String): n_2 {
        val action = n_2(name)
        synchronized(openActions) { openActions.addLast(action) }
        record("enterAction $name")
        return action
    }

    /** reportError(name, throwable) outside an action. */
    @JvmStatic
    fun k(errorName: String, throwable: Throwable) {
        record("reportError $errorName: $throwable")
    }

    /** reportError(name, code) outside an action. */
    @JvmStatic
    fun i(errorName: String, errorCode: Int) {
        record("reportError $errorName: $errorCode")
    }

    /** identifyUser(id): tags the visit with the user; null removes the tag. */
    @JvmStatic
    fun f(userId: String?) {
        record("identifyUser $userId")
    }

    /** endVisit(): the visit (session) ends, e.g. at logout. */
    @JvmStatic
    fun a() {
        record("endVisit")
    }

    /** modifyUserAction: hands the open action, or else the last closed one, to [modifier]. */
    @JvmStatic
    fun g(modifier: (n_2) -> Unit) {
        val action = synchronized(openActions) { openActions.lastOrNull() ?: lastAction } ?: return
        modifier(action)
    }
}
