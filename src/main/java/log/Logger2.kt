package log

import logging.LogLevel

/**
 * A logger the SDK writes to.
 */
interface Logger2 {
    fun log(level: LogLevel, tag: String, message: String, throwable: Throwable? = null)
}
