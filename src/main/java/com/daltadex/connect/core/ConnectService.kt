package com.daltadex.connect.core

import android.content.Context
import auth.AuthInfo
import com.daltadex.connect.core.internal.logging.SettableLogProvider
import di.Builder
import di.WorkerContext
import errors.ErrorInfo
import errors.ErrorType
import listeners.Logger2
import session.SessionInfo

interface ConnectService { 
    fun registerServices(vararg services: ConnectionLifecycle)

    fun attachListener(listener: Logger2) 

    fun setErrorHandler(handler: (Any) -> Unit)

    fun setFailureHandler(handler: (Any?) -> Unit)

    fun addStateListener(listener: (Any?) -> Unit)

    fun subscribe(ctx: AuthInfo, callback: (Any) -> Unit)

    fun sendRequest(body: SessionInfo, callback: (Any?, Any?) -> Unit)

    fun setStatusCallback(callback: (Any?) -> Unit)

    fun isConnected(): Boolean 
    
    fun isReady():Boolean

    fun setSessionToken(value: String)

    fun setCallback(callback: (Any?, Any?) -> Unit)

    companion object ConnectHolder{

        fun setApplicationContext(value: Context?) {
            WorkerContext.setContext(value)
        }

        fun getApplicationContext(): Context? = WorkerContext.getContext()

        private val sharedInstance by lazy{ buildCore()}

        fun ensureContext() {
            if (getApplicationContext() == null) {
                throw ErrorInfo(
                    ErrorType.INVALID_PARAMETER_VALUE,
                    "The application context cannot be null. Please set the WebexConnect.applicationContext property."
                )
            }
        }

        fun getInstance():ConnectService{
            return sharedInstance
        }

        private fun buildCore():ConnectService{
            ensureContext()
            val builder = Builder.getInstance()
            val context = getApplicationContext()!!
            val locator = WorkerContext.getInstance()
            builder.setCore(
                ConnectCore(
                context,
                locator.deviceInfoSource(),
                locator.syncTask(),
                locator.viewStateStore(),
                locator.preferenceSource(),
                locator.stateSource(),
                locator.stateHolder(),
                locator.connectionStateHolder(),
               SettableLogProvider.getInstance(),
               locator.appSettings(),
               locator.siteNameProvider(),
               locator.batchProcessor(),
               locator.databaseProvider(),
               locator.errorMapper(),
               locator.eventBus(),
                locator.authStateCheck(),
                locator.dataParser()
                ))
            return builder.getCore()!!
        }
    }
}
