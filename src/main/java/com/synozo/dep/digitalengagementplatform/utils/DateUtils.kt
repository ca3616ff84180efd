/*
 * Converts between LocalDate, US-style MM/dd/yyyy text and epoch milliseconds, using UTC both ways
 * so a date round-trips unchanged.
 */
package com.synozo.dep.digitalengagementplatform.utils

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object DateUtils {

    fun LocalDate?.formatUsDate(): String {
        return try {
            // A null date gives an empty string, as does any formatting failure.
            this?.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun Long.epochMillisToLocalDate(): LocalDate {
        // For example, 0 gives 1970-01-01 whatever the device zone.
        return Instant
                .ofEpochMilli(this)
                .atZone(ZoneId.of("UTC"))
                .toLocalDate()
    }

    fun LocalDate.toEpochMillis(): Long {
        return this
                .atStartOfDay(ZoneId.of("UTC"))
                .toInstant()
                .toEpochMilli()
    }


}
