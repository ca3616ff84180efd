/*
 * Display form of one spending-account transaction, with the amount held as preformatted text.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

data class SpendingAccountTransactionDTO(
    val description: String?,
    val activityDate: String?,
    val type: String?,
    val amount: String,
    val date: String?,
    val credit: Boolean
)
