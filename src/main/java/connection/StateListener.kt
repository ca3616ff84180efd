package connection

/**
 * Told each state change.
 */
interface StateListener {
    fun onChanged(state: Any?)
}
