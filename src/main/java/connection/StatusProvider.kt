package connection

/**
 * Reports the core's status and waits for one.
 */
interface StatusProvider {
    fun currentStatus(): ConnectionStatus

    fun waitForState(candidates: Array<ConnectionStatus>, current: ConnectionStatus?): ConnectionStatus
}
