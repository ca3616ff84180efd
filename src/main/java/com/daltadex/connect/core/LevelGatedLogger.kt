package com.daltadex.connect.core

import logging.LogLevel
import log.Logger

/**
 * Base implementation of [Logger] that compares log levels
 * against a threshold supplied by subclasses.
 */
abstract class LevelGatedLogger(private val level: LogLevel) : Logger {

    open fun isEnabledAt(severity: LogLevel): Boolean {
        return threshold.value <= severity.value
    }

    abstract val threshold: LogLevel
}
