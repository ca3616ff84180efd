/*
 * Turns on a member flag in the server's data and signs in through the shared login path of
 * DashboardJobsTest. It then checks that tapping the plan line on home opens the plan choice
 * dialog.
 */
package com.synozo.dep.digitalengagementplatform.featuremanager

import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.ComposeScreen.await
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardJobsTest
import com.synozo.dep.digitalengagementplatform.dashboard.ui.PlanTypeDialogFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A flag the flag service turns on for the member shows what it guards (the plan switch on home). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class FeatureFlagJobTest {
    /**
     * startServer only provides the server; signInToHome later does the login and points the flags
     * at it.
     */
    private val server = AccountServerSupport.startServer()

    /**
     * DashboardJobsTest.close also clears the flag host property that signInToHome set.
     */
    @After
    fun tearDown() = DashboardJobsTest.close(server)

    @Test
    fun theMultiPlanFlagOpensThePlanChoiceFromHome() {
        // The flag is set before sign-in, so the flags home reads already include it.
        server.data.setProperty("member.jdoe.flags.show-multi-plan-view", "true")
        val home = DashboardJobsTest.signInToHome(server)
        // Home fills the plan line asynchronously, so the test waits before tapping it.
        await { home.binding.planInfo.text.isNotEmpty() }

        home.binding.planInfo.performClick()
        // The dialog fragment is added by a transaction, so the test waits for it to show up in
        // the fragment list.
        await { home.supportFragmentManager.fragments.any { it is PlanTypeDialogFragment } }
        assertTrue(home.supportFragmentManager.fragments.any { it is PlanTypeDialogFragment })
    }
}
