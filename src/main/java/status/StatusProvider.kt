package status

import connection.ConnectionStatus

/**
 * The client's status holder that a worker refreshes when it starts (InterruptibleWorker).
 */
interface StatusProvider {
    fun refresh(status: ConnectionStatus)

    companion object {
        fun defaultStatus(): ConnectionStatus = ConnectionStatus.IDLE
    }
}
