/*
 * Builds a CoverageViewModel on BenefitsServer's API and links before each test, and waits for the
 * summary to leave Loading. Plan details are then requested through a helper that waits the same
 * way. One test checks the error state for a plan type missing from the data. The other checks
 * which locale getDeviceLanguage picks from a list.
 */
package com.synozo.dep.digitalengagementplatform.coverage

import com.synozo.dep.digitalengagementplatform.BenefitsServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.coverage.data.models_v2.CoverageTypes
import com.synozo.dep.digitalengagementplatform.coverage.ui_v2.viewmodels.CoverageViewModel
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository
import com.synozo.dep.digitalengagementplatform.utils.getDeviceLanguage
import android.content.res.Configuration
import android.os.LocaleList
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Rules behind the coverage details: a plan type the member lacks; the language coverage is asked in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class CoverageViewModelTest {
    private lateinit var server: BenefitsServer
    private lateinit var vm: CoverageViewModel

    @Before
    fun start() {
        SpendingRepository.clear()
        server = BenefitsServer()
        // The server's API fills both of the first two parameters. Loads run on Dispatchers.IO, so
        // results arrive off the test thread and must be awaited.
        vm = CoverageViewModel(server.api(), server.api(), server.links, Dispatchers.IO)
        vm.loadData("en")
        // Setup blocks until the summary state is no longer Loading, so each test starts from a
        // loaded summary.
        server.await { vm.coverageStateFlow.value !is CoverageViewModel.CoverageSummaryState.Loading }
    }

    @After
    fun stop() = server.close()

    /**
     * Returns whatever detail state follows Loading, which can be the error state as well as a
     * result.
     */
    private fun details(type: CoverageTypes, planType: String): CoverageViewModel.CoverageDetailState {
        vm.getCoverageDetails(type, planType)
        server.await { vm.coverageDetailsStateFlow.value !is CoverageViewModel.CoverageDetailState.Loading }
        return vm.coverageDetailsStateFlow.value
    }

    @Test
    fun unknownPlanTypeGivesTheErrorState() {
        // The member's data has no HMO medical plan, so the details end in Error.
        assertEquals(CoverageViewModel.CoverageDetailState.Error, details(CoverageTypes.MEDICAL, "HMO"))
    }

    @Test
    fun spanishListedAfterAnotherLocaleIsTheDeviceLanguage() {
        // French comes first and US Spanish second, and the expected result is es, so the French
        // entry is passed over.
        val config = Configuration().apply { setLocales(LocaleList.forLanguageTags("fr-FR,es-US")) }
        assertEquals("es", RuntimeEnvironment.getApplication().createConfigurationContext(config).getDeviceLanguage())
    }
}
