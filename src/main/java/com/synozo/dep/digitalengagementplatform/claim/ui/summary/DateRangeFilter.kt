package com.synozo.dep.digitalengagementplatform.claim.ui.summary

import java.util.Date

/**
 * Used for filtering on a date range.
 */
class DateRangeFilter(
        filterText: String,
        val startDate: Date,
        val endDate: Date
): BasicFilter(filterText)
