package com.synozo.dep.digitalengagementplatform.primarycareprovider

import android.view.View
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.CareTestServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPActivity
import com.synozo.dep.digitalengagementplatform.primarycareprovider.viewmodel.PCPViewModel.ViewState
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** View the member's PCP on the PCP screen (job 6), then search for one near a zip code and change to it (job 7). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class PCPJobsTest {
    private val care = CareTestServer()

    @After
    fun tearDown() = care.close()

    @Test
    fun currentPcpIsShownAndAPcpFoundNearAZipBecomesTheFutureOne() {
        // The PCP screen (from the home tile) shows the member's current PCP.
        val screen = Robolectric.buildActivity(PCPActivity::class.java).setup().get()
        fun shown() = screen.findViewById<View>(R.id.rv_pcp_current_future)?.let(DepStartTest::texts).orEmpty()
        care.await { shown().takeIf { texts -> texts.any { "Samuel Park" in it } } }

        // The search and change steps run on the view model the screens share.
        val viewModel = screen.pcpViewModel

        // In-network search within 5 miles of 60062: only the doctor who takes new patients.
        viewModel.setZipCode("60062")
        viewModel.loadSearch(1)
        val results = care.await { (viewModel.searchState.value as? ViewState.SearchSuccess)?.data?.providers }
        assertEquals(listOf("Maria Lopez, MD"), results.map { it.providerNameAndDegree })

        viewModel.setSelectedPcpProvider(results.single())
        // The search answer's reason-code link is stored just after its results are published.
        care.await { LinksResourceProvider(care.app).getLinks().changeReasonCodeLink }
        viewModel.loadPcpChangeReasonCodes()
        val reasons = care.await { (viewModel.changeReasonCodeState.value as? ViewState.ChangeReasonCodeSuccess)?.data }
        viewModel.setSelectedReason(reasons.first())
        val start = LocalDate.now().withDayOfMonth(1).plusMonths(1)
        viewModel.setFormattedStartDate(start.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.getDefault())))
        viewModel.updatePCP()
        care.await { viewModel.updatePCPState.value as? ViewState.UpdatePCPSuccess }

        viewModel.loadData()
        val updated = care.await { (viewModel.viewState.value as? ViewState.Success)?.data?.takeIf { it.futurePrimaryCareProviders.isNotEmpty() } }
        assertEquals(listOf("Dr. Maria Lopez"), updated.futurePrimaryCareProviders.map { it?.fullName })
        assertEquals(start, updated.futurePrimaryCareProviders.single()?.effectiveDate)
        care.await { shown().takeIf { texts -> texts.any { "Maria Lopez" in it } } }
    }
}
