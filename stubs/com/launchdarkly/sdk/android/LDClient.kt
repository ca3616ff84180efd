// Stand-in for LaunchDarkly's Android SDK client (not served). There is no flag service here, so
// every flag answers the caller's default.
package com.launchdarkly.sdk.android

import android.app.Application
import com.launchdarkly.sdk.LDContext
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class LDClient private constructor(val config: LDConfig, var context: LDContext?) {
    private val listeners = mutableListOf<LDStatusListener>()

    fun identify(context: LDContext): Future<Void?> {
        this.context = context
        return CompletableFuture.completedFuture(null)
    }

    fun boolVariation(flagKey: String, defaultValue: Boolean): Boolean = defaultValue

    fun registerStatusListener(listener: LDStatusListener) { listeners.add(listener) }

    companion object {
        @JvmStatic
        fun init(application: Application, config: LDConfig, context: LDContext?, startWaitSeconds: Int): LDClient =
            LDClient(config, context)
    }
}

open class LaunchDarklyException(message: String?, cause: Throwable? = null) : Exception(message, cause)
