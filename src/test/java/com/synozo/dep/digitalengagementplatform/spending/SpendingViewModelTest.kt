package com.synozo.dep.digitalengagementplatform.spending

import com.synozo.dep.digitalengagementplatform.BenefitsServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.spending.data.model.AccountCodeDTO
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 8's rules: account balance, and transactions newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class SpendingViewModelTest {
    private lateinit var server: BenefitsServer
    private lateinit var vm: SpendingViewModel

    @Before
    fun start() {
        SpendingRepository.clear()
        server = BenefitsServer()
        vm = SpendingViewModel(server.api(), server.links, Dispatchers.IO)
        server.await { vm.tieredSpendingResult.value !is SpendingViewModel.SpendingViewModelState.Loading }
    }

    @After
    fun stop() = server.close()

    @Test
    fun accountsShowBalanceAndNewestTransactionsFirst() {
        assertEquals("$950.00", vm.getLatestSpendingAccountSummary(AccountCodeDTO.HSA)!!.availableBalance)
        val tx = vm.getTransactions(AccountCodeDTO.HSA)
        assertEquals("City Clinic", tx.first().description)
        assertEquals("-$40.00", tx.first().amount)
    }
}
