/*
 * Converted accounts list; never null, and empty when the conversion rejects them.
 */
package com.synozo.dep.digitalengagementplatform.spending.data.model

data class SpendingAccountsDTO(
    val spendingAccounts: List<SpendingAccountDetailsDTO>
)
