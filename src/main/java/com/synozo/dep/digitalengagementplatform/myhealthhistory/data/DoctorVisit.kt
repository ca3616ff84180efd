package com.synozo.dep.digitalengagementplatform.myhealthhistory.data

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Represents a doctor visit with service details.
 *
 * @property lastServiceDate The date of the last service (optional).
 * @property service The name of the service (optional).
 * @property providerName The name of the provider (optional).
 * @property providerPhoneNumber The phone number of the provider (optional).
 */
data class DoctorVisit(
    val lastServiceDate: LocalDate?,
    val service: String?,
    val providerName: String?,
    val providerPhoneNumber: String?
) {
    /**
     * Holds the formatted service date as a string, or null if lastServiceDate is null.
     */
    val formattedServiceDate: String? = lastServiceDate?.format(DateTimeFormatter.ofPattern("MMM d"))
}
