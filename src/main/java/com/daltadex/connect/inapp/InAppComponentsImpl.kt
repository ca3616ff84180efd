/*
 * Serves the in-app services handed in at construction: each getter returns its service or, when
 * that service is null, throws IllegalStateException naming it, while getDatabase returns the
 * non-null connection status directly. A getter's result is set by its type, not its name:
 * getEventBus gives the CryptoHelper, getLogger the NetworkMonitor, getScheduler the InAppSender
 * and getStorage the ConnectionManager. Constructor parameters not kept as properties are accepted
 * and ignored.
 */
package com.daltadex.connect.inapp

import android.content.Context
import com.daltadex.connect.core.ConnectionLifecycle
import com.daltadex.connect.core.internal.logging.LogProvider
import connection.ConnectionStatus
import java.util.concurrent.Executor

/**
 * The in-app components built from the platform client's services (InAppComponents.create, in its
 * call's order). A service the core has not registered is reported as missing.
 */
@Suppress("UNUSED_PARAMETER")
class InAppComponentsImpl(
    context: Context,
    logProvider: LogProvider,
    private val fileManager: InAppPreferences?,
    private val cryptoHelper: CryptoHelper?,
    private val networkMonitor: NetworkMonitor?,
    private val connectionManager: ConnectionManager?,
    private val messageQueue: InAppOperations?,
    private val connectionStatus: ConnectionStatus,
    private val inAppSender: InAppSender?,
    private val pushTokenConfig: NetworkInfo?,
    lifecycleHandler: ConnectionLifecycle?,
    coreDatabase: Any?,
    sessionManager: Any?,
    deviceInfo: Any?,
    serviceProvider: InAppServiceProvider,
    apiExecutor: Executor,
    featureFlags: List<String>,
) : InAppComponents {
    override fun getDatabase(): ConnectionStatus = connectionStatus
    override fun getNetworkInfo(): NetworkInfo = pushTokenConfig ?: missing("network info")
    override fun getPreferences(): InAppPreferences = fileManager ?: missing("preferences")
    override fun getRequestQueue(): InAppOperations = messageQueue ?: missing("message queue")
    override fun getEventBus(): CryptoHelper = cryptoHelper ?: missing("crypto helper")
    override fun getLogger(): NetworkMonitor = networkMonitor ?: missing("network monitor")
    override fun getScheduler(): InAppSender = inAppSender ?: missing("in-app sender")
    override fun getStorage(): ConnectionManager = connectionManager ?: missing("connection manager")

    /**
     * Returning Nothing lets each elvis branch type-check as the getter's return type; the failure
     * is raised on first access, not at construction.
     */
    private fun missing(name: String): Nothing =
        throw IllegalStateException("The core has not registered its $name (its registry is not in this copy)")
}
