package time

/**
 * The monitoring agent's clock: wall-clock milliseconds.
 */
class TimeProvider {

    fun now(): Long = System.currentTimeMillis()
}
