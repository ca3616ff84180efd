package com.synozo.dep.digitalengagementplatform.myhealthhistory.data

import java.time.LocalDate

/**
 * Data class representing a person's health history.
 *
 * @property mid Identifier associated with the health history.
 * @property providers List of providers associated with the health history.
 * @property doctorVisits List of doctor visits associated with the health history.
 * @property testResults List of test results associated with the health history.
 * @property firstName The first name of the person associated with the health history.
 * @property lastName The last name of the person associated with the health history.
 * @property dateOfBirth The date of birth of the person associated with the health history.
 */
data class HealthHistory(
    val mid: String,
    val providers: List<Provider> = emptyList(),
    val doctorVisits: List<DoctorVisit> = emptyList(),
    val testResults: List<TestResult> = emptyList(),
    val firstName: String = "",
    val lastName: String = "",
    val dateOfBirth: LocalDate? = null
) {
    /**
     * Full name of the person associated with the health history.
     * Consolidates the first name and last name into a single string.
     */
    val fullName: String = "$firstName $lastName"
}
