package com.synozo.dep.digitalengagementplatform.spending

import android.os.Looper
import com.synozo.dep.digitalengagementplatform.BenefitsServer
import com.synozo.dep.digitalengagementplatform.spending.data.model.AccountCodeDTO
import com.synozo.dep.digitalengagementplatform.spending.data.model.InsuranceType
import com.synozo.dep.digitalengagementplatform.spending.data.model.SpendingType
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository
import com.synozo.dep.digitalengagementplatform.spending.viewmodel.SpendingViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpendingViewModelTest {
    private lateinit var server: BenefitsServer
    private lateinit var vm: SpendingViewModel

    @Before
    fun start() {
        SpendingRepository.clear()
        server = BenefitsServer()
        vm = SpendingViewModel(server.retrofit.create(SpendingApi::class.java), server.links, Dispatchers.IO)
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.tieredSpendingResult.value is SpendingViewModel.SpendingViewModelState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    @After
    fun stop() = server.close()

    @Test
    fun summaryShowsFamilyDeductibleSpentFromTheMembersMedicalClaims() {
        val deductible = vm.spendingSummary.summary.first()!!
        assertEquals(SpendingType.DEDUCTIBLE, deductible.type)
        assertEquals(1440.0, deductible.familyDetail!!.spent!!, 0.001)
        assertEquals(1560.0, deductible.familyDetail!!.remaining!!, 0.001)
    }

    @Test
    fun detailsListEveryTierOfThePolicyForTheChosenLimit() {
        val plans = vm.getSpendingTiers2("POL1", InsuranceType.MEDICAL, SpendingType.DEDUCTIBLE)!!
        assertEquals(listOf("In-Network", "Out-of-Network"), plans.map { it.tierName })
        assertEquals(listOf(1440.0, 0.0), plans.map { it.individualDetails.first().spent })
    }

    @Test
    fun accountsShowBalanceAndNewestTransactionsFirst() {
        assertEquals("$950.00", vm.getLatestSpendingAccountSummary(AccountCodeDTO.HSA)!!.availableBalance)
        val tx = vm.getTransactions(AccountCodeDTO.HSA)
        assertEquals("City Clinic", tx.first().description)
        assertEquals("-$40.00", tx.first().amount)
    }
}
