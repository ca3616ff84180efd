/*
 * Runs member jobs through the home hub with the real app component against DepStandInServer. Each
 * test signs in first, using support.signInApp or the full login in signInToHome. Home then loads
 * through the gateway view model, and each later screen is built from the intent the previous
 * screen started. The companion's sign-in, load and close helpers are shared with other test
 * classes. Static caches are reset before each test, and tearDown clears the flag host property
 * along with closing the server.
 */
package com.synozo.dep.digitalengagementplatform.dashboard

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.robolectric.shadows.ShadowDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.ComposeScreen
import com.synozo.dep.digitalengagementplatform.ComposeScreen.await
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.behavioralHealth.BehavioralHealthActivity
import com.synozo.dep.digitalengagementplatform.claim.ui.ClaimActivity
import com.synozo.dep.digitalengagementplatform.dashboard.adapter.DashboardAdapter
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModel
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModel.GatewayResponse
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardViewModel.DashboardType
import com.synozo.dep.digitalengagementplatform.idcard.ui.IdCardActivity
import com.synozo.dep.digitalengagementplatform.idcard.ui.OrderIdCardActivity
import com.synozo.dep.digitalengagementplatform.idcard.viewModels.IdCardViewModel
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import com.synozo.dep.digitalengagementplatform.spending.repository.SpendingRepository
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest
import com.synozo.dep.digitalengagementplatform.termsofuse.ui.TermsOfUseActivity
import depserver.DepStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs through the home hub's screens, the app's own component and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class DashboardJobsTest {
    /**
     * The support object owns the server. The field below is the same instance, used for routes
     * and member data.
     */
    private val support = AccountServerSupport()
    private val server = support.server

    @Before
    fun setUp() {
        // The home answer, ID card info and spending are held statically across tests, so each is
        // reset before sign-in to keep one test's data out of the next.
        DashboardRepository.dashboardResponse.value = null
        IdCardViewModel.clearCachedInfo()
        SpendingRepository.clear()
    }

    @After
    fun tearDown() = close(server)

    /**
     * Signs the app component in as the default member, then opens home through loadHome, which
     * must report Success.
     */
    private fun signInAndOpenHome(): DashboardActivity = support.signInApp().let { openHome() }

    /**
     * These are the tile types in adapter order, so indexOf on this list gives the adapter
     * position to click.
     */
    private fun tiles(home: DashboardActivity) = (home.binding.itemList.adapter as DashboardAdapter).currentList.map { it.type }

    @Test
    fun homeShowsMemberPlanSpendingAndThePlansTiles() {
        val home = signInAndOpenHome()
        // The spending bar fills after home appears, so the test waits for the spinner to be gone
        // before reading it.
        await { home.binding.spendingProgress.visibility == View.GONE }

        assertEquals("Jane", home.binding.memberName.text.toString())
        assertEquals("Lakeside Tools Inc. · PPO", home.binding.planInfo.text.toString())
        // containsAll ignores the order of the tiles and any extra ones.
        assertTrue(tiles(home).containsAll(listOf(DashboardType.Behavioral, DashboardType.DigitalHealth, DashboardType.YouShouldKnow)))
        assertEquals(View.VISIBLE, home.binding.spendingBar1.binding.priceLayout.visibility)

        // The row must already be laid out, otherwise findViewHolderForAdapterPosition returns
        // null and the !! fails.
        home.binding.itemList.findViewHolderForAdapterPosition(tiles(home).indexOf(DashboardType.Behavioral))!!.itemView.performClick()
        assertEquals(BehavioralHealthActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeAnswerOfTypeForbiddenIsTheMobileExcludedState() {
        // Signing in as rroe makes the gateway end in MobileExcludedError rather than Success.
        support.signInApp("rroe")
        assertEquals(GatewayResponse.MobileExcludedError, loadHome())
    }

    @Test
    fun choosingAnotherPlanReloadsHomeWithItsLink() {
        val home = signInAndOpenHome()
        // The fragment result plays the role of the plan chooser, and home reloads from
        // home_screen_url, here the DENTAL plan's link on the same server.
        home.supportFragmentManager.setFragmentResult(
            "plan_info", bundleOf("has_plan_info" to true, "home_screen_url" to server.baseUrl() + "/home?plan=DENTAL")
        )
        await { home.binding.planInfo.text.toString() == "Lakeside Dental Plan · DENTAL" }
        // Waiting until the behavioral tile disappears makes sure the tile list was replaced
        // before the next check.
        await { DashboardType.Behavioral !in tiles(home) }
        assertTrue(DashboardType.DigitalHealth !in tiles(home))
    }

    @Test
    fun bottomNavigationOpensTheTabScreen() {
        val home = signInAndOpenHome()
        // Selecting the claim item only records the start intent for ClaimActivity.
        home.binding.bottomNavView.binding.bottomNavBar.selectedItemId = R.id.action_claim
        assertEquals(ClaimActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun idCardShowsThePlansCardsAndAnOrderIsRecorded() {
        signInAndOpenHome()
        // The theme is set on the built but not yet created activity, because setTheme only takes
        // effect before its views are made.
        val idCard = Robolectric.buildActivity(IdCardActivity::class.java).also { it.get().setTheme(NO_BAR) }.setup().get()
        val tabs = idCard.findViewById<TabLayout>(R.id.id_cards_tab_layout)!!
        // The two tabs appear once the card data has loaded.
        await { tabs.tabCount == 2 }
        assertEquals(idCard.getString(R.string.coverage_type_medical), tabs.getTabAt(0)!!.text)
        val rows = idCard.findViewById<RecyclerView>(R.id.item_list_view)!!
        // Rows without a laid-out holder give an empty string instead of failing the test.
        val texts = (0 until rows.adapter!!.itemCount).map { i ->
            rows.findViewHolderForAdapterPosition(i)?.itemView?.let { DepStartTest.texts(it).joinToString(" ") }.orEmpty()
        }
        assertTrue(texts.toString(), texts.any { "MID100200300" in it })

        // Sharing sends both sides of the card as images that the app's file provider serves.
        shadowOf(idCard).clickMenuItem(R.id.action_share)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The images are prepared asynchronously, so the test waits for a start intent before
        // taking it.
        await { shadowOf(idCard).peekNextStartedActivity() != null }
        val shared = shadowOf(idCard).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Authority plus path ties both images, numbered 0 and 1, to the app's file provider.
        assertEquals(listOf("com.synozo.android.providerfinderil.provider/shared_images/0.jpeg",
            "com.synozo.android.providerfinderil.provider/shared_images/1.jpeg"), shared.map { it.authority + it.path })
        // Querying each URI through the content resolver proves the provider serves a file with a
        // positive SIZE column.
        assertTrue(shared.all { uri ->
            idCard.contentResolver.query(uri, null, null, null, null)!!.use { it.moveToFirst() && it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)) > 0 }
        })

        idCard.findViewById<View>(R.id.request_new_id_card_text)!!.performClick()
        val order = Robolectric.buildActivity(OrderIdCardActivity::class.java, shadowOf(idCard).nextStartedActivity).also { it.get().setTheme(NO_BAR) }.setup().get()
        val address = order.findViewById<TextView>(R.id.order_id_card_address)!!
        // The order screen fills the member's address asynchronously, so the test waits for the
        // text.
        await { address.text.isNotEmpty() }
        assertTrue(address.text.startsWith("12 Elm Street"))
        order.findViewById<View>(R.id.id_card_submit_button)!!.performClick()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Once the confirmation dialog shows, the server's member record holds the ordered card
        // kinds for plan PPO.
        assertEquals("medical,pharmacy", server.member("jdoe", "plan.PPO.ordered"))
    }

    @Test
    fun anOrderInfoAnswerThatBreaksOffShowsTheErrorScreen() {
        // A 200 answer carrying cut-off JSON cannot be parsed, and the order screen must show that
        // as its error view.
        server.route("GET", "/idcard/order-info") { DepStandInServer.Answer(200, "{\"subscriptions\": [") }
        signInAndOpenHome()
        val idCard = Robolectric.buildActivity(IdCardActivity::class.java).also { it.get().setTheme(NO_BAR) }.setup().get()
        await { idCard.findViewById<TabLayout>(R.id.id_cards_tab_layout)!!.tabCount == 2 }
        idCard.findViewById<View>(R.id.request_new_id_card_text)!!.performClick()
        val order = Robolectric.buildActivity(OrderIdCardActivity::class.java, shadowOf(idCard).nextStartedActivity).also { it.get().setTheme(NO_BAR) }.setup().get()
        await { order.findViewById<View>(R.id.id_card_error_screen)!!.visibility == View.VISIBLE }
    }

    @Test
    fun withThePaperlessFlagOnHomeAsksAndGoingPaperlessIsStored() {
        // The flag is set before signInToHome, so the flags home reads already include it.
        server.data.setProperty("member.jdoe.flags.show-paperless-enrollment", "true")
        val home = signInToHome(server)
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("jane.doe@example.com" in ComposeScreen.texts(home))

        // "Not now", then "Preferences": settings open on plan notifications.
        ComposeScreen.click(home, home.getString(R.string.not_now))
        await { home.getString(R.string.preferences).uppercase() in ComposeScreen.texts(home) }
        ComposeScreen.click(home, home.getString(R.string.preferences).uppercase())
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Settings opens with plan notifications as the current destination of its navigation
        // graph.
        assertEquals(R.id.PlanNotificationsFragment, (settings.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id)

        // A second home activity shows the prompt again after Not now.
        val again = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        await { "jane.doe@example.com" in ComposeScreen.texts(again) }
        ComposeScreen.click(again, "Go paperless")
        // Going paperless is written to the server as this policyDocuments value.
        await { server.member("jdoe", "policyDocuments") == "true,false" }
    }

    companion object {
        /** The user's path to home: start, sign in as jdoe, open the screen login starts (flags from [server], started by [AccountServerSupport.startServer]). */
        fun signInToHome(server: DepStandInServer): DashboardActivity {
            // This points the flag client at the server, so member flags come from server.data;
            // close must clear the property again.
            System.setProperty("dep.launchDarklyUrl", server.baseUrl())
            val login = DepStartTest.openLoginScreen()
            DepStartTest.signIn(login, "jdoe", "Sunny-Day-42")
            // DepStartTest.opens returns the intent that the login screen started for home.
            return Robolectric.buildActivity(DashboardActivity::class.java, DepStartTest.opens(login, DashboardActivity::class.java)).setup().get()
        }

        /** Closes [server] and unsets the flag host that [signInToHome] pointed at it. */
        fun close(server: DepStandInServer) {
            // Clearing the property before closing keeps a later test from reaching a closed
            // server through it.
            System.clearProperty("dep.launchDarklyUrl")
            server.close()
        }

        /**
         * The home answer as the screen after login loads it, through the gateway view model of the app component
         * (the member signed in there with [AccountServerSupport.signInApp]).
         */
        fun loadHome(): GatewayResponse {
            // The shared response value is reset, so an answer from an earlier test cannot be read
            // back.
            DashboardRepository.dashboardResponse.value = null
            // The bare TermsOfUseActivity only serves as an injection target: the app component
            // fills its factory, which creates the gateway view model without building the screen.
            val gateway = TermsOfUseActivity().also { (RuntimeEnvironment.getApplication() as DepApplication).depApplicationComponent.inject(it) }
                .dashboardGatewayViewModelFactory.create(DashboardGatewayViewModel::class.java)
            gateway.getHomeScreenResponse()
            // The test waits until the state leaves Initial, whatever result it becomes.
            await { gateway.gatewayResponse.value != GatewayResponse.Initial }
            return gateway.gatewayResponse.value
        }

        /** The home screen once [loadHome] has the member's answer, its tiles shown. */
        fun openHome(): DashboardActivity {
            // openHome is only meaningful after a successful load, so any other answer fails here.
            assertTrue(loadHome() is GatewayResponse.Success)
            val home = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            // Home counts as open only when the adapter holds at least one tile.
            await { (home.binding.itemList.adapter as DashboardAdapter).currentList.isNotEmpty() }
            return home
        }
    }

    /**
     * This Material theme without an action bar is applied to the ID card screens before setup.
     */
    private val NO_BAR = com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
}
