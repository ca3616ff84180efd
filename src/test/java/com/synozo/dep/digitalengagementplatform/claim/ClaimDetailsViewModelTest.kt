/*
 * Checks ClaimDetailsViewModel and ClaimApi against a BenefitsServer made fresh before each test
 * and closed after it. One test follows claim C1's detail link from the summary list through the
 * view model and checks its totals, service lines and EOB link. The other fetches claim C2
 * directly and finds no EOB link.
 */
package com.synozo.dep.digitalengagementplatform.claim

import com.synozo.dep.digitalengagementplatform.BenefitsServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.claim.data.network.ClaimApi
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.ClaimDetailsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class ClaimDetailsViewModelTest {
    private lateinit var server: BenefitsServer
    private lateinit var api: ClaimApi

    @Before
    fun start() {
        server = BenefitsServer()
        api = server.api()
    }

    @After
    fun stop() = server.close()

    @Test
    fun claimDetailFollowsTheListLinkAndSumsTheServiceLines() {
        // runBlocking is needed because the fetch suspends; the summary URL comes from the
        // server's link set.
        val summaries = runBlocking { api.fetchClaimSummaries(server.links.getLinks().claimSummaryLink!!.href!!) }.body()!!
        val href = summaries.claims!!.first { it.claimId == "C1" }.links!!.toLinks().claimDetailLink!!.href!!
        val vm = ClaimDetailsViewModel(api)
        vm.loadData(href)
        // loadData works asynchronously, so result stays null until it finishes; getOrThrow
        // rethrows a failed load.
        server.await { vm.result.value != null }
        val claim = vm.result.value!!.getOrThrow()
        assertEquals("255.50", claim.totalBilledAmount)
        assertEquals("40.00", claim.totalPatientShareAmount)
        assertEquals(2, claim.serviceLines.size)
        // The EOB link is the relative path the server sent, not a full URL.
        assertEquals("/claims/eob?claimId=C1", claim.links!!.toLinks().eobLink!!.href)
    }

    @Test
    fun undecidedClaimHasNoEob() {
        // The detail URL is built by hand with claimId=C2 instead of taken from the list.
        val claim = runBlocking { api.fetchClaimDetails("${server.base}/claims/detail?claimId=C2") }.body()!!
        assertNull(claim.links?.toLinks()?.eobLink)
    }
}
