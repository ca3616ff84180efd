package log

import logging.LogLevel

/**
 * A logger the SDK writes to.
 */
interface Logger {
    fun log(level: LogLevel, tag: String, message: String, throwable: Throwable? = null)
}
