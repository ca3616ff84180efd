package app.sdk

import com.daltadex.connect.core.LocaleDefaults
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Writes the dates the SDK sends: ISO 8601 in UTC, with milliseconds. */
object DateFormatter {
    @JvmStatic
    fun format(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", LocaleDefaults.getUsLocale())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)
}
