/*
 * Holds the settings read by DatePickerModule's builders: inputMode defaults to "calendar", and
 * every other field defaults to null.
 */
package com.synozo.datepicker

import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints

data class DatePickerOptions(
    val selection: Long? = null,
    val rangeSelection: Pair<Long, Long>? = null,
    val theme: String? = null,
    val inputMode: String = "calendar",
    val titleText: String? = null,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val calendarConstraints: CalendarConstraints? = null
)
