package com.synozo.dep.digitalengagementplatform.findcarenow

import com.synozo.dep.digitalengagementplatform.CareTestServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.baseResource.LinksResourceProvider
import com.synozo.dep.digitalengagementplatform.findcarenow.data.models.Coordinates
import com.synozo.dep.digitalengagementplatform.findcarenow.utils.TemplateLinkUtils
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.BaseFindCareNowViewModel
import com.synozo.dep.digitalengagementplatform.findcarenow.viewModels.FindCareNowUrgentCareViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Find care now (job 9): the landing's links, then urgent care near the member's location. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class FindCareNowJobTest {
    private val care = CareTestServer()

    @After
    fun tearDown() = care.close()

    @Test
    fun urgentCareNearTheLocationIsListedNearestFirst() {
        val landing = care.viewModel<BaseFindCareNowViewModel>()
        landing.loadData(LinksResourceProvider(care.app).getLinks().findCareNowLink?.href)
        val links = care.await { landing.result.value?.getOrNull()?.links?.toLinks() }

        val url = TemplateLinkUtils.buildLinkWithCoordinates(links.findCareNowUrgentLink?.href, Coordinates(42.13, -87.83))
        val urgent = care.viewModel<FindCareNowUrgentCareViewModel>()
        urgent.loadUrgentLinks(url)
        val providers = care.await { urgent.result.value?.getOrNull()?.providers }

        assertEquals(listOf("Northbrook Urgent Care", "Loop Immediate Care"), providers.map { it.findCareNowProvider?.providerName })
    }
}
