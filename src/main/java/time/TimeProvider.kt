package time

/**
 * The monitoring agent's clock, in milliseconds; the host hands it to OneAgentCore.install.
 */
fun interface TimeProvider {
    fun now(): Long
}
