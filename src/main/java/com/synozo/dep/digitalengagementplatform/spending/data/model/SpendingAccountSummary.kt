/*
 * Holds one account summary as Jackson parses it from JSON. Amounts and rates arrive as Double,
 * the two year fields as Int, and everything else as String. fundingFrequencyEffectiveDate stays a
 * raw string rather than being parsed as a date. Each field reads the JSON key named in its
 * annotation.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored, so a summary that carries fields not listed here still parses.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SpendingAccountSummary(
    @param:JsonProperty("availableBalance")
    val availableBalance: Double?,
    @param:JsonProperty("currentPeriodYear")
    val currentPeriodYear: Int?,
    @param:JsonProperty("fundingFrequencyEffectiveDate")
    val fundingFrequencyEffectiveDate: String?,
    @param:JsonProperty("name")
    val name: String?,
    @param:JsonProperty("fundingFrequency")
    val fundingFrequency: String?,
    @param:JsonProperty("yearlyMaximum")
    val yearlyMaximum: Double?,
    @param:JsonProperty("yearlyContribution")
    val yearlyContribution: Double?,
    @param:JsonProperty("rolloverAmount")
    val rolloverAmount: Double?,
    @param:JsonProperty("planYear")
    val planYear: Int?,
    @param:JsonProperty("accountStatus")
    val accountStatus: String?,
    @param:JsonProperty("accountName")
    val accountName: String?,
    @param:JsonProperty("accountNumber")
    val accountNumber: String?,
    @param:JsonProperty("yearToDateInterest")
    val yearToDateInterest: Double?,
    @param:JsonProperty("interestRate")
    val interestRate: Double?,
    @param:JsonProperty("currentBalance")
    val currentBalance: Double?
)
