package com.synozo.dep.digitalengagementplatform.claim

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.BenefitsServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.ClaimDetailsFragment
import com.synozo.dep.digitalengagementplatform.claim.ui.ClaimActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 3 and 4: a claim tapped in the claims list shows its details and service lines, the call to customer service, the EOB download (only for a claim with an EOB) and the terms tooltip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class ClaimDetailsScreenTest {
    private val server = BenefitsServer()

    @After
    fun stop() = server.close()

    @Test
    fun detailShowsTheClaimCallsCustomerServiceDownloadsTheEobAndExplainsTheTerms() {
        val activity = server.openTab(R.id.action_claim, ClaimActivity::class.java)
        fun details() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ClaimDetailsFragment>().firstOrNull()
        /** Taps claim [dcn] in the claims list and returns its detail, laid out. */
        fun open(dcn: String): ClaimDetailsFragment {
            val list = activity.findViewById<RecyclerView>(R.id.claim_list_view)!!
            server.await { (0 until (list.adapter?.itemCount ?: 0)).any { row(list, it).text.toString() == dcn } }
            (0 until list.adapter!!.itemCount).first { row(list, it).text.toString() == dcn }.let { list.getChildAt(it).performClick() }
            server.await { details()?.binding?.let { it.claimDetails.isVisible && it.claimNumber.text.toString() == dcn } == true }
            return details()!!.also { it.binding.root.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) } }
        }
        val fragment = open("DCN0001")

        val b = fragment.binding
        assertEquals("DCN0001", b.claimNumber.text.toString())
        // The claim's sections show, without "Claim details unavailable" (it has no other-source amount);
        // the service-cost label starts as "View service costs" and a tap shows the costs.
        assertTrue(b.totalValue.isShown && b.medicalLayout.isShown && b.networkDiscountsReductionsValue.isShown)
        assertTrue(!b.pharmacyLayout.isShown && !b.paidByAnotherSource.isShown)
        assertTrue(shown(b.root).none { it == activity.getString(R.string.claim_details_unavailable) })
        assertEquals(activity.getString(R.string.view_service_costs), b.viewServiceCostText.text.toString())
        b.viewServiceCostText.performClick()
        assertTrue(b.rvClaimServiceCosts.isShown)
        assertEquals(activity.getString(R.string.hide_service_costs), b.viewServiceCostText.text.toString())
        // The call row is shown with a height and can be tapped; the EOB link shows for a claim with an EOB.
        assertTrue(b.claimExpert.isShown && b.claimExpert.height > 0 && b.claimExpert.isClickable)
        assertTrue(b.eobLinkTv.isShown)
        assertEquals("City Clinic", b.provider.text.toString())
        assertEquals("JANE DOE", b.patientName.text.toString())
        assertTrue(b.youMayOweValue.text.contains("40.00"))
        // Each service line's amounts show in dollars and cents.
        val lines = b.rvClaimServiceCosts
        server.await { lines.adapter!!.itemCount == 2 }
        lines.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        assertEquals("$75.50", lines.getChildAt(1).requireViewById<TextView>(R.id.service_details_billed).text.toString())
        assertEquals("$10.00", lines.getChildAt(1).requireViewById<TextView>(R.id.service_details_your_responsibility).text.toString())

        b.claimExpert.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:18005551234", dial.dataString)

        b.eobLinkTv.performClick()
        val request = shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(0)
        val shadow = shadowOf(request)
        assertEquals("${server.base}/claims/eob?claimId=C1", shadow.uri.toString())
        val pdf = OkHttpClient().newCall(Request.Builder().url(shadow.uri.toString())
            .apply { shadow.requestHeaders.forEach { header(it.first, it.second) } }.build()).execute()
        assertEquals(200, pdf.code)
        assertTrue(pdf.body!!.string().let { it.startsWith("%PDF") && it.contains("DCN0001") })

        shadowOf(activity).clickMenuItem(R.id.tool_tip_action_item)
        val terms = listOf(R.string.billed_by_provider, R.string.claim_status, R.string.you_may_owe_info).map { activity.getString(it) }
        server.await { server.texts(activity).containsAll(terms) }
        assertTrue(server.texts(activity).containsAll(terms))

        // A claim without an EOB keeps its link gone.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(!open("DCN0002").binding.eobLinkTv.isShown)
    }

    /** The texts of the shown TextViews under [v]. */
    private fun shown(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Row [i] of the claims list, laid out first: Robolectric lays out no view by itself. */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    private fun row(list: RecyclerView, i: Int) =
        list.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }.getChildAt(i).findViewById<TextView>(R.id.claim_summary_list_item_claim_number)!!
}
