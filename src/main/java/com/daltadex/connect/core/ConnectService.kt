package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import android.content.Context
import auth.AuthInfo
import com.daltadex.connect.core.internal.logging.SettableLogProvider
import log.Logger2
import logging.LoggerConfig
import org.json.JSONObject
import session.SessionInfo

interface ConnectService : j_2 { 
    fun registerServices(vararg services: ConnectionLifecycle)

    fun attachListener(listener: Logger2) 

    /** Adds a security-token error listener. */
    fun setErrorHandler(handler: (ErrorInfo?) -> Unit)

    /** Removes a listener added by [setErrorHandler]. */
    fun setFailureHandler(handler: (ErrorInfo?) -> Unit)

    /** Adds a listener told the result of the next startup. */
    fun addStateListener(listener: (ErrorInfo?) -> Unit)

    /** Starts the SDK. */
    fun subscribe(ctx: AuthInfo, callback: (ErrorInfo?) -> Unit)

    /** Registers the device and user. */
    fun sendRequest(body: SessionInfo, callback: (JSONObject?, ErrorInfo?) -> Unit)

    /** Shuts the SDK down. */
    fun setStatusCallback(callback: (ErrorInfo?) -> Unit)

    fun isConnected(): Boolean 
    
    fun isReady():Boolean

    fun setSessionToken(value: String)

    /** Unregisters the device. */
    fun setCallback(callback: (Boolean, ErrorInfo?) -> Unit)

    override fun a(config: LoggerConfig) = attachListener(config)
    override fun b(session: SessionInfo, callback: (JSONObject?, ErrorInfo?) -> Unit) = sendRequest(session, callback)
    override fun c(callback: (ErrorInfo?) -> Unit) = setStatusCallback(callback)
    override fun d(): Boolean = isConnected()
    override fun e(listener: (ErrorInfo?) -> Unit) = setErrorHandler(listener)
    override fun f(vararg services: ConnectionLifecycle) = registerServices(*services)
    override fun h(token: String) = setSessionToken(token)
    override fun i(): Boolean = isReady()
    override fun j(auth: AuthInfo, callback: (ErrorInfo?) -> Unit) = subscribe(auth, callback)
    override fun k(callback: (Boolean, ErrorInfo?) -> Unit) = setCallback(callback)
    override fun l(listener: (ErrorInfo?) -> Unit) = setFailureHandler(listener)

    companion object ConnectHolder{

        @Volatile
        var applicationContext: Context? = null

        private val sharedInstance by lazy{ buildCore()}

        fun ensureContext() {
            if (applicationContext == null) {
                throw ErrorInfo(
                    ErrorType.INVALID_PARAMETER_VALUE,
                    "The application context cannot be null. Please set the ConnectService.applicationContext property."
                )
            }
        }

        /** Gives the context to the SDK (what the app's own start sets). */
        fun initialize(context: Context) {
            applicationContext = context
        }

        /** The instance, or null while the SDK has no context. */
        fun getInstanceOrNull(): ConnectService? = applicationContext?.let { getInstance() }

        fun getInstance():ConnectService{
            return sharedInstance
        }

        private fun buildCore():ConnectService{
            ensureContext()
            return ConnectCore(StateMachine(), SettableLogProvider.getInstance())
        }
    }
}
