package com.synozo.dep.digitalengagementplatform.claim

import android.app.DownloadManager
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.synozo.dep.digitalengagementplatform.BenefitsServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.claim.ui.summary.details.ClaimDetailsFragment
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 3 and 4: a claim's detail screen, the call to customer service and the EOB download. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class ClaimDetailsScreenTest {
    private val server = BenefitsServer()

    @After
    fun stop() = server.close()

    @Test
    fun detailShowsTheClaimCallsCustomerServiceAndDownloadsTheEob() {
        val activity = Robolectric.buildActivity(DepAppCompatActivity::class.java).setup().get()
        val fragment = ClaimDetailsFragment().apply { arguments = bundleOf("details_url" to "${server.base}/claims/detail?claimId=C1") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        server.await { fragment.binding.claimDetails.isVisible }

        val b = fragment.binding
        assertEquals("DCN0001", b.claimNumber.text.toString())
        assertEquals("City Clinic", b.provider.text.toString())
        assertEquals("JANE DOE", b.patientName.text.toString())
        assertTrue(b.youMayOweValue.text.contains("40.00"))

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
    }
}
