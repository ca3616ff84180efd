// Stand-in for LaunchDarkly's Android SDK client (not served). It does a flag client's work in its
// plainest form: it asks the flag service (LDConfig.serviceUri) for the flags evaluated for its
// context (REPORT <uri>/msdk/evalx/context with the context as JSON, answered as
// {"<flag key>": {"value": ...}, ...}), holds them, and answers each variation from them; an unknown
// flag, a flag of another type, or no flag service gives the caller's default. init loads in the
// background (waiting at most startWaitSeconds); identify loads the new context's flags before it
// returns. No streaming, polling or cache.
package com.launchdarkly.sdk.android

import android.app.Application
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType
import com.launchdarkly.sdk.json.JsonSerialization
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import kotlin.concurrent.thread

class LDClient private constructor(val config: LDConfig, @Volatile var context: LDContext?) {
    private val listeners = CopyOnWriteArrayList<LDStatusListener>()
    @Volatile private var flags: LDValue = LDValue.ofNull()

    fun identify(context: LDContext): Future<Void?> {
        this.context = context
        load(context)
        return CompletableFuture.completedFuture(null)
    }

    fun boolVariation(flagKey: String, defaultValue: Boolean): Boolean {
        val value = flags.get(flagKey).get("value")
        return if (value.type == LDValueType.BOOLEAN) value.booleanValue() else defaultValue
    }

    fun registerStatusListener(listener: LDStatusListener) { listeners.add(listener) }

    private fun load(context: LDContext) {
        val uri = config.serviceUri ?: return
        try {
            val request = Request.Builder().url("$uri/msdk/evalx/context")
                .header("Authorization", "api_key ${config.mobileKey}")
                .method("REPORT", JsonSerialization.serialize(context).toRequestBody("application/json".toMediaType()))
                .build()
            http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("flag request failed: HTTP ${response.code}")
                val loaded = LDValue.parse(response.body!!.string())
                // An answer for a context that has since been replaced is dropped.
                if (this.context === context) flags = loaded
            }
        } catch (e: Exception) {
            listeners.forEach { it.onInternalFailure(LDFailure(e.message, e)) }
        }
    }

    companion object {
        private val http = OkHttpClient()

        @JvmStatic
        fun init(application: Application, config: LDConfig, context: LDContext?, startWaitSeconds: Int): LDClient =
            LDClient(config, context).also { client ->
                if (context != null) {
                    val loader = thread(isDaemon = true, name = "ld-flags") { client.load(context) }
                    if (startWaitSeconds > 0) loader.join(startWaitSeconds * 1000L)
                }
            }
    }
}

open class LaunchDarklyException(message: String?, cause: Throwable? = null) : Exception(message, cause)
