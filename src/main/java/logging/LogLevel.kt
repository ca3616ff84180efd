package logging

import android.util.Log

/**
 * Log levels, ordered by [value] (android.util.Log priorities); NONE is above every level.
 */
enum class LogLevel(val value: Int) {
    DEBUG(Log.DEBUG),
    ERROR(Log.ERROR),
    NONE(Int.MAX_VALUE),
}
