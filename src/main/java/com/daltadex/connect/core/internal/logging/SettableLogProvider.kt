package com.daltadex.connect.core.internal.logging

import com.daltadex.connect.core.MessageSender
import log.Logger2

internal interface SettableLogProvider : LogProvider {

    fun setLogger(logger: Logger2)

    companion object SettableLogProviderHolder {
        private val lazyInstance: MessageSender by lazy { createDefault() }
        fun getInstance(): SettableLogProvider = lazyInstance

        private fun createDefault(): MessageSender {
            return MessageSender()
        }
    }
}
