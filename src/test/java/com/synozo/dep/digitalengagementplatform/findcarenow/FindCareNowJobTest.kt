/*
 * Exercises the find-care-now landing and its urgent, virtual and general screens against a local
 * care server. Each screen is built from the intent the previous tap queued. care.await polls
 * until its block gives a non-null view, which the test then clicks or checks. The urgent screen
 * needs location permission and a simulated position before its list fills. The virtual path ends
 * in an embedded web view loading a landing URL. The general path expects the error view once the
 * server's route is replaced by an empty 204 answer.
 */
package com.synozo.dep.digitalengagementplatform.findcarenow

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.CareTestServer
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.EmbeddedWebViewActivity
import com.synozo.dep.digitalengagementplatform.findcarenow.ui.FindCareNowActivity
import com.synozo.dep.digitalengagementplatform.findcarenow.ui.FindCareNowGeneralActivity
import com.synozo.dep.digitalengagementplatform.findcarenow.ui.FindCareNowUrgentActivity
import com.synozo.dep.digitalengagementplatform.findcarenow.ui.FindCareNowVirtualActivity
import depserver.DepStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Find care now: the landing's urgent-care card, urgent care near the device's location, nearest first, then virtual care's MDLive card. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class FindCareNowJobTest {
    private val care = CareTestServer()

    /**
     * Stops the care server after each test, so no routes or data carry over.
     */
    @After
    fun tearDown() = care.close()

    @Test
    fun urgentCareNearTheDeviceLocationIsListedNearestFirst() {
        val landing = Robolectric.buildActivity(FindCareNowActivity::class.java).setup().get()
        // care.await returns the block's result once it is non-null; takeIf keeps the card only
        // when it is shown.
        val card = care.await { landing.findViewById<View>(R.id.urgent_care_card_view)?.takeIf { it.isShown } }
        card.performClick()

        // Granted before the urgent screen is built, so the permission is already in place when
        // the screen sets up.
        shadowOf(care.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(care.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        val urgent = Robolectric.buildActivity(FindCareNowUrgentActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        // The device reports its position (whichever provider the screen listens to).
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            // The same coordinates go to both providers. The order asserted below rests on the
            // distances from this point to the server's locations.
            locations.simulateLocation(Location(provider).apply { latitude = 42.13; longitude = -87.83 })
        }

        // Waits for exactly two rows; reading names from a list that is still filling would fail
        // at getChildAt.
        val list = care.await { urgent.findViewById<RecyclerView>(R.id.urgent_care_recycler_view)?.takeIf { it.childCount == 2 } }
        val names = (0 until 2).map { list.getChildAt(it).requireViewById<TextView>(R.id.find_care_now_emergency_care_location_name).text.toString() }
        // Nearest first: the expected order follows distance from the simulated position, not the
        // alphabet.
        assertEquals(listOf("Northbrook Urgent Care", "Loop Immediate Care"), names)

        // Virtual care: the MDLive card opens the member's telehealth link.
        landing.requireViewById<View>(R.id.virtual_care_card_view).performClick()
        val virtual = Robolectric.buildActivity(FindCareNowVirtualActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        care.await { virtual.findViewById<View>(R.id.mdlive_card_view)?.takeIf { it.isShown } }
        virtual.requireViewById<View>(R.id.find_care_now_mdlive_link).performClick()
        val web = Robolectric.buildActivity(EmbeddedWebViewActivity::class.java, shadowOf(virtual).nextStartedActivity).setup().get()
        // This sign-on is a plain URL load rather than a post, so Robolectric's own lastLoadedUrl
        // is enough and no post-recording shadow is needed.
        assertEquals(care.server.baseUrl() + "/care/sso-landing/telehealth", shadowOf(web.requireViewById<WebView>(R.id.embedded_webview)).lastLoadedUrl)
    }

    @Test
    fun generalCareAnsweredWithNoContentShowsTheErrorView() {
        // Registered before the landing is built, so the general screen's first request already
        // gets a 204 with no body.
        care.server.route("GET", "/care/find-care-now/general") { DepStandInServer.Answer(204, null) }
        val landing = Robolectric.buildActivity(FindCareNowActivity::class.java).setup().get()
        care.await { landing.findViewById<View>(R.id.general_care_card_view)?.takeIf { it.isShown } }.performClick()
        val general = Robolectric.buildActivity(FindCareNowGeneralActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
        // This wait is the test's only check: it passes once the error view is shown.
        care.await { general.findViewById<View>(R.id.general_care_error_view)?.takeIf { it.isShown } }
    }
}
