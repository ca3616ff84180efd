package com.daltadex.connect.inapp

import android.content.Context
import com.daltadex.connect.core.internal.logging.LogProvider
import connection.ConnectionStatus

/** Hands out the in-app service once it is given its dependencies: the service behind [InAppMessaging]. */
class InAppServiceProvider private constructor() {
    @Volatile
    private var service: InAppService? = null

    /** The service behind [InAppMessaging] reaches the in-app server itself; it takes none of these in this copy. */
    @Suppress("UNUSED_PARAMETER")
    fun initialize(dependencies: InAppDependencies) {
        service = InAppMessaging.getInstance() as InAppService
    }

    fun getService(): InAppService? = service

    companion object {
        private val default = InAppServiceProvider()

        fun getDefault(): InAppServiceProvider = default
    }
}

/** What [InAppService.instance] hands the service provider, in its call's order. */
class InAppDependencies(
    val context: Context,
    val logProvider: LogProvider,
    val deviceInfo: Any?,
    val connectionStatus: ConnectionStatus,
    val preferences: InAppPreferences,
    val database: ConnectionStatus,
    val scheduler: InAppSender,
    val networkInfo: NetworkInfo,
    val eventBus: CryptoHelper,
    val requestQueue: InAppOperations,
    val logger: NetworkMonitor,
)
