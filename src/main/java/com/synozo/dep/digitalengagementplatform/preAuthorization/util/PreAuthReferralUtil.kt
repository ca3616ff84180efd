package com.synozo.dep.digitalengagementplatform.preAuthorization.util

import com.synozo.dep.digitalengagementplatform.preAuthorization.api.ProcedureStatus
import com.synozo.dep.digitalengagementplatform.utils.DateFormatter

import java.util.Date

class PreAuthReferralUtil {
    companion object {

        /**
         * Formats the date range for a ProcedureStatus entity.
         * Uses ProcedureStatus.requestedBeginDate and ProcedureStatus.requestedEndDate for the date range.
         *
         * Format Rules:
         * 1. If both dates exist and are the same: "MMM dd, yyyy"
         * 2. If both dates exist and are different: "MMM dd, yyyy - MMM dd, yyyy"
         * 3. If only one date exists: "MMM dd, yyyy"
         */
        fun formatProcedureDateRange(procedureStatus: ProcedureStatus): String? {
            val beginDate = procedureStatus.requestedBeginDate
            val endDate = procedureStatus.requestedEndDate

            // With both dates, equal ones give a single date, such as "Jan 05, 2000", and unequal
            // ones give two joined by " - ". With no dates at all, the result is null.
            return when {
                beginDate != null && endDate != null -> {
                    // Date equality compares exact instants, so two times on the same day still
                    // produce a range.
                    if (beginDate == endDate) {
                        with(DateFormatter) { beginDate.formatDate("MMM dd, yyyy") }
                    } else {
                        "${with(DateFormatter) { beginDate.formatDate("MMM dd, yyyy") }}" +
                            " - ${with(DateFormatter) { endDate.formatDate("MMM dd, yyyy") }}"
                    }
                }

                beginDate != null -> {
                    // A null from formatting makes the whole function return null.
                    with(DateFormatter) { beginDate.formatDate("MMM dd, yyyy") } ?: return null
                }

                endDate != null -> {
                    with(DateFormatter) { endDate.formatDate("MMM dd, yyyy") } ?: return null
                }

                else -> null
            }
        }

        /**
         * Same rules as formatProcedureDateRange, but the two dates are passed in directly rather
         * than read from a ProcedureStatus.
         */
        fun formatDateRange(
            startDate: Date?,
            endDate: Date?,
        ): String? {
            return when {
                startDate != null && endDate != null -> {
                    if (startDate == endDate) {
                        with(DateFormatter) { startDate.formatDate("MMM dd, yyyy") }
                    } else {
                        "${with(DateFormatter) { startDate.formatDate("MMM dd, yyyy") }}" +
                            " - ${with(DateFormatter) { endDate.formatDate("MMM dd, yyyy") }}"
                    }
                }

                startDate != null -> {
                    with(DateFormatter) { startDate.formatDate("MMM dd, yyyy") } ?: return null
                }

                endDate != null -> {
                    with(DateFormatter) { endDate.formatDate("MMM dd, yyyy") }
                }

                else -> null
            }
        }
    }
}
