package callbacks

/**
 * The monitoring agent's app start and stop callbacks.
 */
interface LifecycleCallbacks {
    fun onAppStart()
    fun onAppStop()
}
