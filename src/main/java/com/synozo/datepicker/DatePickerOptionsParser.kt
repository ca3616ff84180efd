/*
 * Turns a JavaScript options map into DatePickerOptions, keeping only values whose type matches
 * and leaving the rest null.
 */
package com.synozo.datepicker

import androidx.core.util.Pair
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.google.android.material.datepicker.CalendarConstraints

/**
 * Reads the picker options JavaScript passes: dates are epoch milliseconds (numbers), the range is
 * {start, end}, and the constraints' bounds are minDate and maxDate. A missing map gives no options.
 */
fun ReadableMap?.toDatePickerOptions(): DatePickerOptions? {
  val map = this ?: return null
  // Numbers arrive as doubles and are truncated to Long, so 1.7e12 becomes 1700000000000, and a
  // missing key or a non-number value gives null.
  fun long(m: ReadableMap, key: String): Long? =
    if (m.hasKey(key) && m.getType(key) == ReadableType.Number) m.getDouble(key).toLong() else null
  // Reads only the outer map, and a non-string value counts as missing, so inputMode then falls
  // back to calendar.
  fun string(key: String): String? =
    if (map.hasKey(key) && map.getType(key) == ReadableType.String) map.getString(key) else null

  val range = if (map.hasKey("rangeSelection") && map.getType("rangeSelection") == ReadableType.Map)
    map.getMap("rangeSelection") else null
  val minDate = long(map, "minDate")
  val maxDate = long(map, "maxDate")
  // Constraints are built only when at least one bound exists, and a single bound sets only its
  // own side.
  val constraints = if (minDate == null && maxDate == null) null else CalendarConstraints.Builder().apply {
    minDate?.let { setStart(it) }
    maxDate?.let { setEnd(it) }
  }.build()

  return DatePickerOptions(
    selection = long(map, "selection"),
    rangeSelection = range?.let { r ->
      val start = long(r, "start")
      val end = long(r, "end")
      // A range needs both ends, so with only start present rangeSelection stays null.
      if (start != null && end != null) Pair(start, end) else null
    },
    theme = string("theme"),
    inputMode = string("inputMode") ?: "calendar",
    titleText = string("titleText"),
    positiveButtonText = string("positiveButtonText"),
    negativeButtonText = string("negativeButtonText"),
    calendarConstraints = constraints,
  )
}
