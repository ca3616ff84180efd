/*
 * Maps claim status and type strings to colors and localized text, and formats epoch-millisecond
 * dates for claim screens. Every status match lowercases with Locale.ROOT, so casing in the input
 * does not matter. Unknown or null values fall to a default color or come back unchanged. The
 * background color also depends on the dashboard response held in DashboardRepository, so the same
 * status can map differently before and after that response is loaded.
 */
package com.synozo.dep.digitalengagementplatform.claim.util

import android.content.Context
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.dashboard.model.isGroupSubLine
import com.synozo.dep.digitalengagementplatform.dashboard.model.isRetailSubLine
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object ClaimUtils {
  private fun formatDate(date: LocalDate): String {
    // Gives the month abbreviation in the default locale, a two-digit day and a four-digit year.
    return date.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault()))
  }

  fun getStatusColor(status: String?): Int {
    // Group and retail sub-lines use a smaller palette: "not paid" is lightRed instead of orange.
    // "processed", "processing" and "paid" have no entry there, so they fall to lineRule.
    return if (
      DashboardRepository.dashboardResponse.value?.isGroupSubLine() == true ||
        DashboardRepository.dashboardResponse.value?.isRetailSubLine() == true
    ) {
      when (status?.lowercase(Locale.ROOT)) {
        "no action needed" -> R.color.grayInactive
        "not paid" -> R.color.lightRed
        "discounts applied" -> R.color.yellow
        "partially paid" -> R.color.darkBlue
        "fully paid" -> R.color.green2
        else -> R.color.lineRule
      }
    } else {
      when (status?.lowercase(Locale.ROOT)) {
        "no action needed" -> R.color.grayInactive
        "not paid" -> R.color.orange
        "processed", "processing" -> R.color.teal
        "discounts applied" -> R.color.yellow
        "paid" -> R.color.green
        "partially paid" -> R.color.darkBlue
        "fully paid" -> R.color.green2
        else -> R.color.lineRule
      }
    }
  }

  fun getStatusTextColor(status: String?): Int {
    // The listed statuses get white text; every other status, including null, gets messageGrey.
    return when (status?.lowercase(Locale.ROOT)) {
      "processed",
      "paid",
      "fully paid",
      "processing",
      "partially paid",
      "no action needed" -> com.zalbetia.digital.mobilesdk.R.color.white
      else -> R.color.messageGrey
    }
  }

  /**
   * utils function to get the readable date format
   * @param milliSeconds
   * @return Pair of date String and LocalDate
   */
  fun toFormattedDate(milliSeconds: Long?): Pair<String, LocalDate> {
    // A null input yields an empty string paired with today's date in the device's default zone,
    // so the LocalDate alone does not show that no time was given.
    milliSeconds ?: return Pair("", LocalDate.now())
    // The conversion uses UTC, not the device zone, so the calendar day shown is the UTC day even
    // where the device's local day differs.
    val date = Instant.ofEpochMilli(milliSeconds).atZone(ZoneId.of("UTC"))
    val localDate = date.toLocalDate()
    return Pair(formatDate(localDate), localDate)
  }

  fun getLocalizedStatus(status: String?, context: Context): String? {
    // "no action needed" returns the raw input with its original casing, while the other known
    // statuses use string resources.
    return when (status?.lowercase(Locale.ROOT)) {
      "processed" -> context.getString(R.string.processed)
      "no action needed" -> status
      "not paid" -> context.getString(R.string.not_paid)
      "processing" -> context.getString(R.string.processing)
      "discounts applied" -> context.getString(R.string.discounts_applied)
      "paid" -> context.getString(R.string.paid)
      "partially paid" -> context.getString(R.string.partially_paid)
      "fully paid" -> context.getString(R.string.fully_paid)
      else -> status
    }
  }
  /**
   * The parameter holds the claim type; matching works as in getLocalizedStatus, and any other
   * type is returned as given.
   */
  fun getLocalizedClaimType(status: String?, context: Context): String? {
    return when (status?.lowercase(Locale.ROOT)) {
      "medical" -> context.getString(R.string.claim_type_medical)
      "pharmacy" -> context.getString(R.string.pharmacy)
      "dental" -> context.getString(R.string.claim_type_dental)
      else -> status
    }
  }
}
