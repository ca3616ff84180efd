package com.daltadex.connect.core.internal.logging

import log.Logger2

interface LogProvider {

    val logger: Logger2?

    companion object LogProviderFactory {

        fun create(): LogProvider = SettableLogProvider.getInstance()

    }
}
