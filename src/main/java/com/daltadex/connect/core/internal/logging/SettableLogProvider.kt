package com.daltadex.connect.core.internal.logging

import log.Logger2

internal interface SettableLogProvider : LogProvider {

    fun setLogger(logger: Logger2)

    companion object SettableLogProviderHolder {
        private val lazyInstance: SettableLogProvider by lazy { createDefault() }
        fun getInstance(): SettableLogProvider = lazyInstance

        private fun createDefault(): SettableLogProvider {
            return com.daltadex.connect.core.LoggerHolder()
        }
    }
}
