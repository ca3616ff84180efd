/*
 * Extends the context initializer to log the ConnectService startup outcome. If the service is not
 * connected at init, a start listener logs success at DEBUG or failure at ERROR with the error. If
 * it is already connected, nothing is logged.
 */
package com.daltadex.connect.core.startup

import ErrorTypes.ErrorInfo

import android.content.Context

import app.sdk.LogUtils

import com.daltadex.connect.core.ConnectService
import com.daltadex.connect.core.internal.logging.LogProvider

import logging.LogLevel

class CoreModuleInitializer : ConnectInitializer() {

    /**
     * Built on the first logStartup call, which happens inside the start listener rather than
     * during init.
     */
    private val logProviderLazy by lazy { createLogProvider() }

    companion object {
        private fun onStartupResult(
            connectService: ConnectService,
            initializer: CoreModuleInitializer,
            error: ErrorInfo?
        ) {
            // Success needs both a null error and a connected service; a null error while
            // disconnected still logs failure, with a null throwable.
            if (error == null && connectService.isConnected()) {
                initializer.logStartup("ExampleSdk startup successful", LogLevel.DEBUG, null)
            } else {
                initializer.logStartup("ExampleSdk startup failed", LogLevel.ERROR, error)
            }
        }
    }

    private fun logStartup(message: String, level: LogLevel, e: Throwable?) {
        val logger = logProviderLazy.logger
        // Nothing is written when no logger is set or LogUtils reports it disabled.
        if (logger != null && LogUtils.isEnabled(logger)) {
            logger.log(level, "CoreModuleInitializer", message, e)
        }
    }

    private fun createLogProvider(): LogProvider {
        return LogProvider.create()
    }

    override fun create(context: Context) {
        initContext(context)
    }

    override fun initContext(context: Context) {
        super.initContext(context)
        val connectService = ConnectService.getInstance()
        // The application context is already stored by super before the listener is registered.
        if (!connectService.isConnected()) {
            connectService.addStartListener { error ->
                onStartupResult(connectService, this, error)
            }
        }
    }
}
