package com.synozo.dep.digitalengagementplatform.myhealthhistory.data

import com.synozo.dep.digitalengagementplatform.utils.DateFormatter
import com.synozo.dep.digitalengagementplatform.utils.PhoneUtils

/**
 * Extension function to remove duplicate providers based on provider name.
 */
fun List<ProviderResponse>.distinctByProviderName(): List<ProviderResponse> {
    // Keeps the first provider for each name, in list order. Names are compared before toProvider
    // trims them, so "Dr A " and "Dr A" both survive. All null names count as one key.
    val seen = mutableSetOf<String?>()
    val result = mutableListOf<ProviderResponse>()
    for (item in this) {
        if (item.providerName !in seen) {
            seen.add(item.providerName)
            result.add(item)
        }
    }
    return result
}

/**
 * Converts a DoctorVisitResponse to a DoctorVisit, parsing the service date with the "M/d/yyyy" pattern.
 */
fun DoctorVisitResponse.toDoctorVisit(): DoctorVisit = DoctorVisit(
    lastServiceDate = lastServiceDate?.let { with(DateFormatter) { it.parseLocalDate("M/d/yyyy") } },
    service = service ?: "",
    providerName = lastServiceProviderName,
    providerPhoneNumber = PhoneUtils.formatPhoneNumber(providerPhoneNumber)
)

/**
 * Converts a ProviderResponse to a Provider object.
 */
fun ProviderResponse.toProvider(): Provider = Provider(
    providerName = providerName?.trim(),
    providerPhoneNumber = PhoneUtils.formatPhoneNumber(providerPhoneNumber),
    providerSpeciality = providerSpeciality ?: ""
)

/**
 * Converts a TestResultResponse to a TestResult object.
 */
fun TestResultResponse.toTestResult(): TestResult = TestResult(
    testName = testName ?: "",
    testClass = testClass ?: "",
    units = units ?: ""
)

/**
 * Converts a HealthHistoryDTO object to a HealthHistory object.
 */
fun HealthHistoryDTO.toHealthHistory(): HealthHistory = HealthHistory(
    mid = mid,
    providers = providers?.distinctByProviderName()?.map { it.toProvider() } ?: emptyList(),
    doctorVisits = doctorVisits?.map { it.toDoctorVisit() }?.sortedByDescending { it.lastServiceDate } ?: emptyList(),
    testResults = testResults?.map { it.toTestResult() } ?: emptyList(),
    firstName = firstName,
    lastName = lastName,
    dateOfBirth = with(DateFormatter) { dateOfBirth.parseLocalDate("M/d/yyyy") },
)

/**
 * Converts a MyHealthHistoryResponse to a list of HealthHistory objects, including dependents.
 */
fun MyHealthHistoryResponse.toHealthHistoryWithDependents(): List<HealthHistory> {
    // Newest visit first. Visits with no date sort last.
    val doctorVisits = doctorVisits?.map { it.toDoctorVisit() }?.sortedByDescending { it.lastServiceDate } ?: emptyList()

    val mainHealthHistory = HealthHistory(
        mid = mid,
        providers = providers?.distinctByProviderName()?.map { it.toProvider() } ?: emptyList(),
        doctorVisits = doctorVisits,
        testResults = testResults?.map { it.toTestResult() } ?: emptyList(),
        firstName = firstName,
        lastName = lastName,
        dateOfBirth = with(DateFormatter) { dateOfBirth.parseLocalDate("M/d/yyyy") },
    )
    // The main member goes at index 0 and dependents follow in their given order.
    val dependentHealthHistories = dependents.map { it.toHealthHistory() }.toMutableList()
    dependentHealthHistories.add(0, mainHealthHistory)
    return dependentHealthHistories
}
