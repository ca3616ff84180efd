package components

import com.daltadex.connect.core.ConnectService
import config.AppConfig
import status.StatusProvider

/**
 * The core's component layer as its workers reach it (InterruptibleWorker): called members only.
 */
interface WorkerClient {
    fun statusProvider(): StatusProvider?
}

interface WorkerContext : WorkerClient {
    fun appConfig(): AppConfig?

    companion object {
        /** The core's component registry that builds the worker context is not in this copy. */
        fun current(): WorkerContext =
            throw IllegalStateException("The core's worker context is not in this copy")
    }
}

/** Hands out the core's services: the connect service, once the SDK has its context. */
object ComponentHolder {
    fun instance(): ComponentHolder = this

    fun connectService(): ConnectService? = ConnectService.getInstanceOrNull()
}
