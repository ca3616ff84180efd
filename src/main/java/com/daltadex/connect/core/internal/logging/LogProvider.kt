/*
 * Exposes an optional logger; the factory returns the shared settable provider instance.
 */
package com.daltadex.connect.core.internal.logging

import log.Logger

interface LogProvider {

    val logger: Logger?

    companion object LogProviderFactory {

        fun create(): LogProvider = SettableLogProvider.getInstance()

    }
}
