/*
 * Adds a logger setter to LogProvider and keeps one lazily built process-wide instance, a
 * LoggerHolder, which the LogProvider factory hands out.
 */
package com.daltadex.connect.core.internal.logging

import log.Logger

internal interface SettableLogProvider : LogProvider {

    fun setLogger(logger: Logger)

    companion object SettableLogProviderHolder {
        private val lazyInstance: SettableLogProvider by lazy { createDefault() }
        fun getInstance(): SettableLogProvider = lazyInstance

        private fun createDefault(): SettableLogProvider {
            return com.daltadex.connect.core.LoggerHolder()
        }
    }
}
