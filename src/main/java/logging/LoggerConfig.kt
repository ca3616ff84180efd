package logging

import android.util.Log
import com.daltadex.connect.core.LevelGatedLogger

/**
 * The SDK's logger: writes to android.util.Log each message at or above [level].
 */
class LoggerConfig(private val level: LogLevel) : LevelGatedLogger(level) {
    override val threshold: LogLevel get() = level

    override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        if (!isEnabledAt(level)) return
        Log.println(level.value, tag, if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable))
    }
}
