package app.sdk

import com.daltadex.connect.core.LocaleDefaults
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Writes and reads the dates the SDK sends: ISO 8601 in UTC, with milliseconds. */
object DateFormatter {
    @JvmStatic
    fun format(date: Date): String = iso().format(date)

    /** The date [text] gives, or null when it is not such a date. */
    @JvmStatic
    fun parse(text: String): Date? = iso().parse(text, ParsePosition(0))

    private fun iso() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", LocaleDefaults.getUsLocale())
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
}
