/*
 * Carries an account summary with every amount, rate and planYear as String, while
 * currentPeriodYear stays Int. It has no name, accountName or fundingFrequencyEffectiveDate
 * fields.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

data class SpendingAccountSummaryDTO(
    val availableBalance: String?,
    val currentPeriodYear: Int?,
    val fundingFrequency: String?,
    val yearlyMaximum: String?,
    val yearlyContribution: String?,
    val rolloverAmount: String?,
    val planYear: String?,
    val accountStatus: String?,
    val accountNumber: String?,
    val yearToDateInterest: String?,
    val interestRate: String?,
    val currentBalance: String?
)
