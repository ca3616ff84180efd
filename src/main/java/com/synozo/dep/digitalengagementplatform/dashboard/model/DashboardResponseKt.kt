@file:JvmName("DashboardResponseKt")

package com.synozo.dep.digitalengagementplatform.dashboard.model

/**
 * All line and sub-line checks ignore case, so "government" also matches.
 */
fun DashboardResponse.isGovernment() = lineOfBusiness.equals("Government", ignoreCase = true)
fun DashboardResponse.isRetail() = lineOfBusiness.equals("Retail", ignoreCase = true)
fun DashboardResponse.isRetailSubLine() = subLineOfBusiness.equals("Retail", ignoreCase = true)
fun DashboardResponse.isGroupSubLine() = subLineOfBusiness.equals("Group", ignoreCase = true)
fun DashboardResponse.isGroup() = lineOfBusiness.equals("Group", ignoreCase = true)

fun getPlanStateCode(response: DashboardResponse?): String {
    // A response keeps only the first two characters: "ILXX" gives "IL"; a null response
    // gives "IL".
    return response?.planState?.take(2) ?: "IL"
}

/**
 * This ignores case and is true for a null response, because the code then falls back to "IL".
 */
fun DashboardResponse?.isIllinois() = getPlanStateCode(this).equals("IL", ignoreCase = true)
