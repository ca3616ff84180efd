package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import ErrorTypes.ErrorType
import android.content.Context
import auth.AuthInfo
import com.daltadex.connect.core.internal.logging.SettableLogProvider
import log.Logger
import org.json.JSONObject
import session.SessionInfo

interface ConnectService { 
    /** Registers services (the in-app module) with the core. */
    fun registerServices(vararg services: ConnectionLifecycle)

    /** Sets the logger. */
    fun setLogger(logger: Logger) 

    /** Adds a security-token error listener. */
    fun addTokenErrorListener(handler: (ErrorInfo?) -> Unit)

    /** Removes a listener added by [addTokenErrorListener]. */
    fun removeTokenErrorListener(handler: (ErrorInfo?) -> Unit)

    /** Adds a listener told the result of the next startup. */
    fun addStartListener(listener: (ErrorInfo?) -> Unit)

    /** Starts the SDK with the app's credentials. */
    fun startup(authInfo: AuthInfo, callback: (ErrorInfo?) -> Unit)

    /** Registers the device and user; the callback gets the server's answer or the error. */
    fun register(session: SessionInfo, callback: (JSONObject?, ErrorInfo?) -> Unit)

    /** Shuts the SDK down. */
    fun setStatusCallback(callback: (ErrorInfo?) -> Unit)

    /** Whether the SDK has started. */
    fun isConnected(): Boolean 
    
    /** Whether the device is registered. */
    fun isReady():Boolean

    /** Sets the security token. */
    fun setSessionToken(value: String)

    /** Unregisters the device. */
    fun unregister(callback: (Boolean, ErrorInfo?) -> Unit)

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
