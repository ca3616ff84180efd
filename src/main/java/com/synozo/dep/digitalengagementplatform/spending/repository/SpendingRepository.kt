/*
 * Keeps the latest spending-accounts and tiered-spending models in process-wide memory. Setters
 * replace a model, public getters expose it read-only, and clear resets both. Readers therefore
 * see null until something stores a value.
 */
package com.synozo.dep.digitalengagementplatform.spending.repository

import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingAccountsDTO
import com.synozo.dep.digitalengagementplatform.spending.data.model.TieredSpending

object SpendingRepository {

    private var spendingAccountsCache: SpendingAccountsDTO? = null
    val spendingAccounts: SpendingAccountsDTO?
        get() = spendingAccountsCache

    private var tieredSpendingCache: TieredSpending? = null
    val tieredSpending: TieredSpending?
        get() = tieredSpendingCache

    fun clear() {
        tieredSpendingCache = null
        spendingAccountsCache = null
    }

    fun setSpendingAccounts(model: SpendingAccountsDTO?) {
        spendingAccountsCache = model
    }

    fun setTieredSpending(model: TieredSpending?) {
        tieredSpendingCache = model
    }
}
