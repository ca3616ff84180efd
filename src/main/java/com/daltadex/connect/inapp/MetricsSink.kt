/*
 * Holds the settings, API client, event bus and logger it is constructed with as an InAppHandler,
 * and defines no handler members of its own. The companion's init block calls initStaticArrays
 * before updating its counter.
 */
package com.daltadex.connect.inapp

import api.ApiClient
import com.daltadex.connect.core.internal.logging.LogProvider
import config.AppConfig
import event.EventBus

class MetricsSink(
    private val settings: AppConfig,
    private val storage: ApiClient,
    private val network: EventBus,
    private val logger: LogProvider,
) :
    InAppHandler {
    internal companion object {
        private var emptyCharsA: CharArray? = null
        private var emptyCharsB: CharArray? = null
        private var seedLong = 0L
        private var handlerState = 0

        private var classState = 1

        init {
            initStaticArrays()
            val state = classState + 103
            handlerState = state % 128

            if (state % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Sets both char arrays to empty and stores a fixed long seed.
         */
        internal fun initStaticArrays() {
            emptyCharsA = charArrayOf()
            emptyCharsB = charArrayOf()
            seedLong = -3816885528333485565L
        }
    }
}
