package connection

/**
 * Holds a state value.
 */
interface StateHolder {
    fun getState(): Any

    fun setState(state: Any?)
}
