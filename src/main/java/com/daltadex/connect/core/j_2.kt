package com.daltadex.connect.core

import ErrorTypes.ErrorInfo
import android.content.Context
import auth.AuthInfo
import logging.LoggerConfig
import org.json.JSONObject
import session.SessionInfo

/**
 * [ConnectService] under the short member names its callers use; each member hands on to the
 * named one.
 */
interface j_2 {
    /** Sets the logger. */
    fun a(config: LoggerConfig)

    /** Registers the device and user; the callback gets the server's answer or the error. */
    fun b(session: SessionInfo, callback: (JSONObject?, ErrorInfo?) -> Unit)

    /** Shuts the SDK down. */
    fun c(callback: (ErrorInfo?) -> Unit)

    /** Whether the SDK has started. */
    fun d(): Boolean

    /** Adds a listener for security-token errors. */
    fun e(listener: (ErrorInfo?) -> Unit)

    /** Registers services (the in-app module) with the core. */
    fun f(vararg services: ConnectionLifecycle)

    /** Sets the security token. */
    fun h(token: String)

    /** Whether the device is registered. */
    fun i(): Boolean

    /** Starts the SDK with the app's credentials. */
    fun j(auth: AuthInfo, callback: (ErrorInfo?) -> Unit)

    /** Unregisters the device. */
    fun k(callback: (Boolean, ErrorInfo?) -> Unit)

    /** Removes a security-token error listener. */
    fun l(listener: (ErrorInfo?) -> Unit)

    companion object a {
        fun d(): j_2 = ConnectService.getInstance()

        fun f(context: Context?) {
            ConnectService.applicationContext = context
        }
    }
}
