/*
 * Checks the marketing sales-call entry in SettingsActivity. The test first loads the home answer
 * through DashboardJobsTest.loadHome and only then builds settings and asserts that the entry is
 * visible. It opens MarketingOptOutFragment, checks the switch label and its checked start state,
 * then turns the switch off and waits for the server to record the opt-out. Teardown clears the
 * home answer held on DashboardRepository as well as closing the server.
 */
package com.synozo.dep.digitalengagementplatform.settings.medicareoptout

import android.view.View
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardJobsTest
import com.synozo.dep.digitalengagementplatform.dashboard.repository.DashboardRepository
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModel.GatewayResponse
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivityTest
import com.synozo.dep.digitalengagementplatform.settings.medicareoptout.ui.MarketingOptOutFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Marketing opt-out from settings: the home answer offers it, the member taps the switch and the server records the opt-out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class MarketingOptOutScreenTest {
    private val support = AccountServerSupport().apply { signInApp() }

    @After
    fun stop() {
        // dashboardResponse is reached through DashboardRepository itself rather than an instance,
        // so it outlives the test; setting it back to null keeps later tests from seeing this home
        // answer.
        DashboardRepository.dashboardResponse.value = null
        support.server.close()
    }

    @Test
    fun memberOptsOutOfSalesCalls() {
        // The home load must succeed before settings is built, since the entry's visibility is
        // asserted right after.
        assertTrue(DashboardJobsTest.loadHome() is GatewayResponse.Success)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, settings.requireViewById<View>(R.id.marketing_sales_calls_button).visibility)
        val screen = SettingsActivityTest.openEntry<MarketingOptOutFragment>(settings, R.id.marketing_sales_calls_button)
        // The content layout becomes visible once the member's current choice has loaded; the
        // switch is read only after that.
        support.await { screen.binding.medicareContentConstraintLayout.visibility == View.VISIBLE }

        // The switch is the opt-in: on while the member takes sales calls.
        assertEquals(screen.getString(R.string.opt_in_to_sales_calls), screen.binding.optInToSalesCalls.text.toString())
        // The switch starts checked, meaning the member takes sales calls; one click unchecks it,
        // and that must reach the server as marketingSalesCallOptOut "true".
        assertTrue(screen.binding.medicareOptOutSwitch.isChecked)
        screen.binding.medicareOptOutSwitch.performClick()
        support.await { support.server.member("jdoe", "marketingSalesCallOptOut") == "true" }
    }
}
