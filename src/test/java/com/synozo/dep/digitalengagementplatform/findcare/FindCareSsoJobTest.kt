/*
 * Drives the find-care landing screen under Robolectric against a local care server and checks its
 * three cards and two sign-on hand-offs. A member flag is seeded on the server and the server's
 * address is put in a system property before startup and home run, so the app loads that flag;
 * tearDown clears both. A shadow WebView records posts. The local helper taps a card's link,
 * builds the sign-on screen from the launch it queued, and waits for a recorded post. The
 * assertions then check the landing URL and that the form body carries RelayState and
 * SAMLResponse.
 */
package com.synozo.dep.digitalengagementplatform.findcare

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.CareTestServer
import com.synozo.dep.digitalengagementplatform.ComposeScreen
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardJobsTest
import com.synozo.dep.digitalengagementplatform.findcare.ui.FindCareActivity
import com.synozo.dep.digitalengagementplatform.findcare.ui.SsoActivity
import com.synozo.dep.digitalengagementplatform.startup.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

/** Find care: the landing's cards, and single sign-on into the provider finder (server's answer) and virtual visits (the link's form, posted directly). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class, shadows = [FindCareSsoJobTest.PostRecordingWebView::class])
class FindCareSsoJobTest {
    /** Robolectric's web view does not take posts; this one records them. */
    @Implements(WebView::class)
    class PostRecordingWebView : ShadowWebView() {
        /**
         * Holds only the latest post, because each postUrl call overwrites it. It stays null until
         * the sign-on screen posts, which is what signOnFrom waits on.
         */
        var posted: Pair<String, String>? = null

        /**
         * Replaces WebView.postUrl for every WebView while this class is listed in the test's
         * Config shadows. Kotlin's String constructor decodes the body bytes as UTF-8.
         */
        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            posted = url to String(postData)
        }
    }

    private val care = CareTestServer()

    @After
    fun tearDown() {
        // Cleared so that later tests in the same JVM do not read this server's address; the
        // server is stopped after it.
        System.clearProperty("dep.launchDarklyUrl")
        care.close()
    }

    @Test
    fun cardsAreShownAndProviderFinderAndVirtualVisitsSignOnWithTheServersAnswer() {
        // The member's MDLive sign-on flag is on (loaded by the app's start and home), so virtual visits post the link's form directly.
        care.server.data.setProperty("member.jdoe.flags.mdlive-policy-sso", "true")
        // Must be set before the startup screen is built, since the flag seeded above is loaded
        // during start and home.
        System.setProperty("dep.launchDarklyUrl", care.server.baseUrl())
        // Discards the launches startup queued, so they cannot be read back later as the launch a
        // card tap starts.
        shadowOf(Robolectric.buildActivity(StartupActivity::class.java).setup().get()).clearNextStartedActivities()
        DashboardJobsTest.loadHome()
        val landing = Robolectric.buildActivity(FindCareActivity::class.java).setup().get()
        val list = landing.requireViewById<RecyclerView>(R.id.find_care_recycler_view)
        // Waits for the three cards to be laid out. card() relies on bound view holders and throws
        // on a null one.
        ComposeScreen.await { list.childCount == 3 }
        fun card(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        val titles = (0 until 3).map { card(it).requireViewById<TextView>(R.id.find_care_list_item_title).text.toString() }
        // The order matters: card 0 is the provider finder and card 2 is virtual visits, which the
        // sign-on calls below rely on.
        assertEquals(listOf(R.string.provider_finder, R.string.bilingual_nurseline_24_7, R.string.mdlive_trademard).map(landing::getString), titles)
        // takeIf turns a hidden header into null, so this fails when the header is not shown even
        // if its text is set.
        assertEquals(landing.getString(R.string.find_care_header_title), landing.requireViewById<TextView>(R.id.find_care_header_title).takeIf { it.isShown }?.text?.toString())

        /** Taps the card's link and opens the sign-on screen it starts; returns what that screen posts. */
        fun signOnFrom(card: Int): Pair<String, String> {
            card(card).requireViewById<View>(R.id.find_care_list_item_link).performClick()
            // Built from the intent the click queued, so the sign-on screen receives whatever
            // extras the card passed.
            val sso = Robolectric.buildActivity(SsoActivity::class.java, shadowOf(landing).nextStartedActivity).setup().get()
            val web = Shadow.extract<PostRecordingWebView>(sso.requireViewById<WebView>(R.id.sso_webview))
            // The post only comes after the screen's asynchronous work, so the test polls instead
            // of reading it at once.
            ComposeScreen.await { web.posted != null }
            return web.posted!!
        }

        val (finder, finderForm) = signOnFrom(0)
        // Each link posts to the server's sso-landing path, named by the same value that the form
        // sends as RelayState.
        assertEquals(care.server.baseUrl() + "/care/sso-landing/sapphire", finder)
        assertTrue(finderForm, finderForm.contains("RelayState=sapphire") && finderForm.contains("SAMLResponse="))

        val (visits, visitsForm) = signOnFrom(2)
        assertEquals(care.server.baseUrl() + "/care/sso-landing/virtual-visits", visits)
        assertTrue(visitsForm, visitsForm.contains("RelayState=virtual-visits") && visitsForm.contains("SAMLResponse="))
    }
}
