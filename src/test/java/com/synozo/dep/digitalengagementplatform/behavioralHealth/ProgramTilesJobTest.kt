/*
 * Opens the program screens the way a member reaches them and follows each started intent from one
 * Robolectric activity into the next. Along the way it checks headers, texts, intent data and the
 * URLs loaded or posted by web views against a DepMsgServer. Member flags are switched through the
 * server's data properties between steps, and the home data is reloaded so the screens see the
 * change. The WebView shadow borrowed from FindCareSsoJobTest records form posts, so the SSO form
 * submission can be checked.
 */
package com.synozo.dep.digitalengagementplatform.behavioralHealth

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.blueElement.BlueElementActivity
import com.synozo.dep.digitalengagementplatform.common.EmbeddedWebViewActivity
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardJobsTest
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel.DashboardType
import com.synozo.dep.digitalengagementplatform.findcare.FindCareSsoJobTest
import com.synozo.dep.digitalengagementplatform.findcare.ui.SsoActivity
import com.synozo.dep.digitalengagementplatform.learntolive.ui.LearnToLiveActivity
import com.synozo.dep.digitalengagementplatform.messages.DepMsgServer
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest
import com.synozo.dep.digitalengagementplatform.wellOnTarget.WellOnTargetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/** The program screens as the member reaches them (home tiles, or the login answer), with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class, shadows = [FindCareSsoJobTest.PostRecordingWebView::class])
class ProgramTilesJobTest {
    /**
     * A new server is created with each test instance and closed in stop.
     */
    private val s = DepMsgServer()

    @After
    fun stop() = s.close()

    @Test
    fun homeProgramTilesOpenTheirScreensAndThePlansLinks() {
        // Set before the home screen opens, so the first home load sees the flag as on.
        s.server.data.setProperty("member.jdoe.flags.well-on-target-policy-sso", "true")
        val home = s.openHome()

        // openTile returns the intent the tile starts, and the screen is built from that intent as
        // if it had been launched.
        val behavioral = Robolectric.buildActivity(BehavioralHealthActivity::class.java, s.openTile(home, DashboardType.Behavioral)).setup().get()
        assertEquals(behavioral.getString(R.string.behavioral_health_header), behavioral.binding.headerMessage.text.toString())
        behavioral.binding.continueButton.performClick()
        // nextStartedActivity takes the intent off the queue, so each one can be read only once.
        val web = Robolectric.buildActivity(EmbeddedWebViewActivity::class.java, shadowOf(behavioral).nextStartedActivity).setup().get()
        assertEquals(behavioral.getString(R.string.behavioral_health_title), web.supportActionBar!!.title)
        // lastLoadedUrl comes from Robolectric's WebView shadow; the page is the server's
        // behavioral-health tile path.
        assertEquals(s.server.baseUrl() + "/tiles/behavioral-health", shadowOf(web.requireViewById<WebView>(R.id.embedded_webview)).lastLoadedUrl)

        // The plan's state (IL) names the program's state and picks the app page.
        val learn = Robolectric.buildActivity(LearnToLiveActivity::class.java, s.openTile(home, DashboardType.DigitalHealth)).setup().get()
        assertTrue(learn.requireViewById<TextView>(R.id.learn_to_live_legal_tv).text.contains("Illinois"))
        learn.requireViewById<View>(R.id.button_take_me_to_the_app).performClick()
        // The expected address is the string resource formatted with the plan's state code.
        assertEquals(learn.getString(R.string.learn_to_live_url, "IL"), shadowOf(learn).nextStartedActivity.dataString)

        val wellOnTarget = Robolectric.buildActivity(WellOnTargetActivity::class.java, s.openTile(home, DashboardType.WellOnTarget)).setup().get()
        wellOnTarget.binding.continueButton.performClick()
        // The flag on, the SSO page loads the policy link's path on the portal host (the stand-in here).
        val sso = Robolectric.buildActivity(SsoActivity::class.java, shadowOf(wellOnTarget).nextStartedActivity).setup().get()
        assertEquals(s.server.baseUrl() + "/care/sso?target=well-on-target-policy-sso", shadowOf(sso.requireViewById<WebView>(R.id.sso_webview)).lastLoadedUrl)

        // The flag off (home reloaded, so the flags are), the SSO page gets the sign-on form from that link and posts it to the portal.
        s.server.data.setProperty("member.jdoe.flags.well-on-target-policy-sso", "false")
        // The same Well On Target screen is reused; only the home data is reloaded to pick up the
        // new flag value.
        DashboardJobsTest.loadHome()
        wellOnTarget.binding.continueButton.performClick()
        val portal = Robolectric.buildActivity(SsoActivity::class.java, shadowOf(wellOnTarget).nextStartedActivity).setup().get()
        // Shadow.extract returns the recording shadow because the test's @Config installs that
        // class for WebView.
        val posting = Shadow.extract<FindCareSsoJobTest.PostRecordingWebView>(portal.requireViewById<WebView>(R.id.sso_webview))
        // The form is fetched and posted asynchronously, so the test waits for a recorded post.
        // The first element of the pair is the URL that was posted to.
        s.await { posting.posted != null }
        assertEquals(s.server.baseUrl() + "/care/sso-landing/well-on-target-policy-sso", posting.posted!!.first)
    }

    @Test
    fun aMemberOfTheCoreSourceIsSentToBlueElementWhoseButtonOpensTheStore() {
        // bblue's password is looked up from the server's member data and not written in the test.
        val login = DepStartTest.openLoginScreen()
        DepStartTest.signIn(login, "bblue", s.server.member("bblue", "password"))
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        s.await { shadowOf(login).peekNextStartedActivity() != null }
        val blue = Robolectric.buildActivity(BlueElementActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // The description is the string resource formatted with the state code IL.
        assertEquals(blue.getString(R.string.blue_element_description, "IL"), blue.requireViewById<TextView>(R.id.description).text.toString())
        blue.requireViewById<View>(R.id.continue_button).performClick()
        // The button must start an intent whose data is the store link from the string resources.
        assertEquals(blue.getString(R.string.blue_element_play_store_link), shadowOf(blue).nextStartedActivity.dataString)
    }
}
