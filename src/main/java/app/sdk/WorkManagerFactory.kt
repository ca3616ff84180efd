package app.sdk

import android.content.Context
import androidx.work.WorkManager
import com.daltadex.connect.core.internal.logging.LogProvider
import logging.LogLevel

/**
 * The SDK's WorkManager getter for its workers' schedulers: null, logged under [tag], where the app
 * has no WorkManager.
 */
object WorkManagerFactory {
    fun getWorkManager(context: Context, logProvider: LogProvider, tag: String): WorkManager? =
        try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            logProvider.logger?.log(LogLevel.ERROR, tag, "WorkManager is not initialized", e)
            null
        }
}
