/*
 * Keeps a typed account code plus lists of summary and transaction DTOs.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

data class SpendingAccountDetailsDTO(
    val accountCode: AccountCodeDTO?,
    val summaries: List<SpendingAccountSummaryDTO>?,
    val transactions: List<SpendingAccountTransactionDTO>?
)
