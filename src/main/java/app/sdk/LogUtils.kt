package app.sdk

import com.daltadex.connect.core.LevelGatedLogger
import log.Logger
import logging.LogLevel

/**
 * Checks whether a logger writes anything.
 */
object LogUtils {
    /** False only for a level-gated logger set to NONE. */
    fun isEnabled(logger: Logger): Boolean = (logger as? LevelGatedLogger)?.isEnabledAt(LogLevel.ERROR) ?: true
}
