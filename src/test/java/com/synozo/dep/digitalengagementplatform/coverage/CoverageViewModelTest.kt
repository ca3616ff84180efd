package com.synozo.dep.digitalengagementplatform.coverage

import android.os.Looper
import com.synozo.dep.digitalengagementplatform.BenefitsServer
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageTypes
import com.synozo.dep.digitalengagementplatform.coverage.data.network.CoverageApi
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.DentalCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.data.transformed_models.MedicalCoverageDTO
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.CoverageViewModel
import com.synozo.dep.digitalengagementplatform.spending.data.network.SpendingApi
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoverageViewModelTest {
    private lateinit var server: BenefitsServer
    private lateinit var vm: CoverageViewModel

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }

    @Before
    fun start() {
        SpendingRepository.clear()
        server = BenefitsServer()
        vm = CoverageViewModel(
            server.retrofit.create(CoverageApi::class.java), server.retrofit.create(SpendingApi::class.java),
            server.links, Dispatchers.IO
        )
        vm.loadData("en")
        waitFor { vm.coverageStateFlow.value !is CoverageViewModel.CoverageSummaryState.Loading }
    }

    @After
    fun stop() = server.close()

    private fun details(type: CoverageTypes, planType: String): CoverageViewModel.CoverageDetailState {
        vm.getCoverageDetails(type, planType)
        waitFor { vm.coverageDetailsStateFlow.value !is CoverageViewModel.CoverageDetailState.Loading }
        return vm.coverageDetailsStateFlow.value
    }

    @Test
    fun summaryCardsAndMedicalDetailsWithTheMembersDeductible() {
        val cards = runBlocking { vm.coverageItemInfoListFlow.first() }
        assertEquals(listOf(CoverageTypes.MEDICAL, CoverageTypes.PRESCRIPTION, CoverageTypes.DENTAL), cards.map { it.cardType })
        val medical = (details(CoverageTypes.MEDICAL, "ppo") as CoverageViewModel.CoverageDetailState.Success).data as MedicalCoverageDTO
        val jane = medical.members.first { it.memberId == "M100" }
        assertEquals(1440.0, jane.spendingDetails!!.inNetwork.first().spent!!, 0.001)
    }

    @Test
    fun dentalDetailsListOnlyTheDentalMembers() {
        val dental = (details(CoverageTypes.DENTAL, "DPPO") as CoverageViewModel.CoverageDetailState.Success).data as DentalCoverageDTO
        assertEquals(listOf("M100", "M102"), dental.members.map { it.memberId })
    }

    @Test
    fun unknownPlanTypeGivesTheErrorState() {
        assertEquals(CoverageViewModel.CoverageDetailState.Error, details(CoverageTypes.MEDICAL, "HMO"))
    }
}
