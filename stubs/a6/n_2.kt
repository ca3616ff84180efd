// Stand-in for the monitoring agent's user-action object (the agent is not served), returned by
// q_2.b(name). It records what is reported on it through q_2.
package a6

class n_2 internal constructor(name: String) {

    var name: String = name
        private set

    /** setActionName(name), used through q_2.g. */
    fun a(newName: String) {
        q_2.record("renameAction $name -> $newName")
        name = newName
    }

    /** reportValue(key, String). */
    fun b(key: String, value: String) = q_2.record("reportValue $name $key=$value")

    /** reportValue(key, Long). */
    fun c(key: String, value: Long) = q_2.record("reportValue $name $key=$value")

    /** leaveAction(). */
    fun d() {
        q_2.record("leaveAction $name")
        q_2.leave(this)
    }

    /** reportValue(key, Double). */
    fun e(key: String, value: Double) = q_2.record("reportValue $name $key=$value")

    /** reportValue(key, Int). */
    fun f(key: String, value: Int) = q_2.record("reportValue $name $key=$value")

    /** reportError(name, code) inside this action. */
    fun g(errorName: String, errorCode: Int) = q_2.record("reportError $name $errorName: $errorCode")
}
