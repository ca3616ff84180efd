package com.synozo.dep.digitalengagementplatform.preAuthorization

import com.synozo.dep.digitalengagementplatform.CareTestServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralSummaryViewModel
import com.synozo.dep.digitalengagementplatform.preAuthorization.summary.viewmodel.PreAuthReferralTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Pre-authorization, referral and clinical-review lists (job 4) from the member's authorizations. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class PreAuthReferralJobTest {
    private val care = CareTestServer()

    @After
    fun tearDown() = care.close()

    @Test
    fun authorizationsAreSortedIntoTheirSectionsWithPatientAndProvider() {
        val viewModel = care.viewModel<PreAuthReferralSummaryViewModel>()
        viewModel.loadData(LinksResourceProvider(care.app).getLinks().preAuthReferralsLink?.href)
        val sections = care.await { viewModel.preAuthReferralSummaries.value?.getOrNull() }

        val referral = sections.single { it.type == PreAuthReferralTypes.REFERRAL }.summaries.single()
        assertEquals("AMY DOE", referral.memberName)
        assertEquals("LAKESHORE ALLERGY CLINIC", referral.referredTo)
        assertEquals("RUTH ADEYEMI", referral.referredBy)
        val preAuths = sections.filter { it.type != PreAuthReferralTypes.REFERRAL }.flatMap { it.summaries }
        // Pre-authorizations, the one awaiting clinical review included, are in the other sections.
        assertEquals(setOf("A-1001", "A-1002"), preAuths.map { it.requestedId }.toSet())
        assertEquals("SAMUEL PARK", preAuths.single { it.requestedId == "A-1001" }.requestingProvider)
        assertTrue(preAuths.all { it.detailUrl!!.startsWith(care.server.baseUrl()) })
    }
}
