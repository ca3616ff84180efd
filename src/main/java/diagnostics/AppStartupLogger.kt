/*
 * Formats app-start phases into lines on the "dtxLifecycle" channel. A startup's beginning and the
 * interval between two of its instants go out at debug level. A finished or discarded startup goes
 * out at info level through DtxLogger.log.
 */
package diagnostics

import app.startup.model.AppStartupInstant
import app.startup.model.AppStartupType
import logging.DtxLogger

/**
 * Writes the phases of an app start to the agent's log.
 */
class AppStartupLogger {

    fun reportBegin(startupType: AppStartupType, timestamp: Long) {
        DtxLogger.debug(CHANNEL, "${startupType.label} startup begins at $timestamp")
    }

    fun reportInterval(startupType: AppStartupType, begin: AppStartupInstant, end: AppStartupInstant) {
        // The interval is end.timestamp minus begin.timestamp, so instants at 100 and 350 log "250
        // ms".
        DtxLogger.debug(
            CHANNEL,
            "${startupType.label} startup ${begin.type.label} -> ${end.type.label}: ${end.timestamp - begin.timestamp} ms"
        )
    }

    fun reportStartup(startupType: AppStartupType, begin: Long, end: Long) {
        DtxLogger.log(CHANNEL, "${startupType.label} startup took ${end - begin} ms")
    }

    fun reportDiscard(startupType: AppStartupType) {
        DtxLogger.log(CHANNEL, "${startupType.label} startup discarded")
    }

    private companion object {
        const val CHANNEL = "dtxLifecycle"
    }
}
