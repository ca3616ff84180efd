package com.synozo.dep.digitalengagementplatform.primarycareprovider.utils

import com.google.android.material.datepicker.CalendarConstraints
import kotlinx.parcelize.Parcelize

/**
 * CalendarConstraints.DateValidator used to set first day of month active/selectable for calendar selection.
 * @param dates list of the first day of each month.
 */
@Parcelize
class FirstDateOfMonthValidator(private val dates: List<Long>) : CalendarConstraints.DateValidator {
    /**
     * The date must exactly equal one of the listed millisecond values. An empty list makes every
     * day unselectable.
     */
    override fun isValid(date: Long): Boolean {
        return dates.contains(date)
    }

    override fun describeContents(): Int {
        return 0
    }

}
