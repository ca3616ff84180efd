/*
 * Turns a deserialized spending-accounts response into display DTOs, formatting numbers as text in
 * the default locale. toSpendingAccountsDto maps each account, and then each account's summaries
 * and transactions, through the private extension functions. An account code is mapped to an enum
 * value, or to null if it is not recognised. A formatting failure is reported to Analytics and
 * yields an empty string rather than aborting the conversion. The result holds either every
 * account or none.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

import com.synozo.dep.digitalengagementplatform.utils.Analytics
import java.text.NumberFormat

/**
 * A null value cannot be formatted as a Number, so it lands in the catch and becomes "" with an
 * analytics report.
 */
private fun formatCurrency(value: Double?): String =
    try {
        NumberFormat.getCurrencyInstance().format(value)
    } catch (e: Exception) {
        Analytics.reportException("Currency Format Error", e)
        ""
    }

private fun formatPercent(value: Double?): String =
    try {
        // The percent instance multiplies by 100, so 0.035 becomes "3.50%" in a US locale.
        NumberFormat.getPercentInstance().apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(value)
    } catch (e: Exception) {
        Analytics.reportException("Percentage Format Error", e)
        ""
    }

/**
 * True for an empty list, which makes no difference because the result is then empty anyway.
 */
private fun allHaveAccountCode(items: List<SpendingAccountDetailsDTO>): Boolean {
    return items.all { it.accountCode != null }
}

fun SpendingAccountsResponse.toSpendingAccountsDto(): SpendingAccountsDTO {
    // A null account list becomes an empty list.
    val accounts = spendingAccounts?.map { it.toAccountDetailsDto() }.orEmpty()
    // One account with a missing or unrecognised code, such as "fsa" (the match is
    // case-sensitive), discards every account.
    return if (allHaveAccountCode(accounts)) {
        SpendingAccountsDTO(spendingAccounts = accounts)
    } else {
        SpendingAccountsDTO(spendingAccounts = emptyList())
    }
}

private fun SpendingAccountDetails.toAccountDetailsDto(): SpendingAccountDetailsDTO {
    val accountCodeDto = accountCode?.toAccountCode()
    val summariesDto = summaries?.map { it.toSummaryDto() }
    val transactionsDto = transactions?.map { it.toTransactionDto() }
    return SpendingAccountDetailsDTO(
        accountCode = accountCodeDto,
        summaries = summariesDto,
        transactions = transactionsDto
    )
}

private fun SpendingAccountSummary.toSummaryDto(): SpendingAccountSummaryDTO {
    val formattedCurrentBalance = formatCurrency(availableBalance)
    val formattedCurrentYear = currentPeriodYear
    val formattedPlanYearEndDate = fundingFrequency
    val formattedYearlyMaximum = yearlyMaximum?.let {
        // Values at or above 999,999.99 are shown as an empty string instead of a currency amount.
        if (it >= 999_999.99) "" else formatCurrency(it.toDouble())
    }
    val formattedYearlyContribution = formatCurrency(yearlyContribution)
    val formattedRollover = formatCurrency(rolloverAmount)
    val formattedPlanYear = planYear.toString()
    val formattedActiveOnline = accountStatus
    val formattedAccountNumber = accountNumber
    val formattedContribution = formatCurrency(yearToDateInterest)
    val formattedQuotient = formatPercent(interestRate)
    val formattedBalanceForward = formatCurrency(currentBalance)

    return SpendingAccountSummaryDTO(
        availableBalance = formattedCurrentBalance,
        currentPeriodYear = formattedCurrentYear,
        fundingFrequency = formattedPlanYearEndDate,
        yearlyMaximum = formattedYearlyMaximum,
        yearlyContribution = formattedYearlyContribution,
        rolloverAmount = formattedRollover,
        planYear = formattedPlanYear,
        accountStatus = formattedActiveOnline,
        accountNumber = formattedAccountNumber,
        yearToDateInterest = formattedContribution,
        interestRate = formattedQuotient,
        currentBalance = formattedBalanceForward
    )
}

private fun SpendingAccountTransaction.toTransactionDto(): SpendingAccountTransactionDTO {
    // Debits are negated first, so a debit of 25.0 is formatted as a negative currency value while
    // a credit stays positive.
    val formattedAmount = formatCurrency(if (credit) amount else -amount)
    return SpendingAccountTransactionDTO(
        description = description,
        activityDate = activityDate,
        type = type,
        amount = formattedAmount,
        date = date,
        credit = credit
    )
}

private fun String.toAccountCode(): AccountCodeDTO? = when (this) {
    "FSA" -> AccountCodeDTO.FSA
    "HRA" -> AccountCodeDTO.HRA
    "HSA" -> AccountCodeDTO.HSA
    "HCA" -> AccountCodeDTO.HCA
    else -> null
}
