/*
 * Checks the survey side of the app through ZalbetiaDigital and CustomFormHandler. Signing in must
 * enable the intercept survey and set its custom parameters, and opening IdCardActivity must turn
 * intercept off. The Leave feedback entry in settings must make CustomFormHandler find form
 * "24709". Both tests sign in through DashboardJobsTest.signInToHome and move between screens by
 * building each activity from the intent the home screen recorded. Teardown goes through
 * DashboardJobsTest.close.
 */
package com.synozo.dep.digitalengagementplatform.survey

import android.view.View
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.ComposeScreen.await
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardJobsTest
import com.synozo.dep.digitalengagementplatform.idcard.ui.IdCardActivity
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import com.zalbetia.digital.mobilesdk.CustomFormHandler
import com.zalbetia.digital.mobilesdk.ZalbetiaDigital
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Surveys, through the survey SDK stand-in: the intercept survey after login, the feedback form from settings. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class SurveyJobsTest {
    /**
     * Started once per test, since JUnit builds a new instance of the class for each test.
     */
    private val server = AccountServerSupport.startServer()

    @After
    fun tearDown() = DashboardJobsTest.close(server)

    @Test
    fun afterSignInTheInterceptSurveyIsSetUpAndKeptOffExcludedScreens() {
        val home = DashboardJobsTest.signInToHome(server)
        assertTrue(ZalbetiaDigital.interceptEnabled)
        // The custom parameters are set asynchronously after sign-in, so the test waits for
        // isLoggedIn before comparing the whole map.
        await { ZalbetiaDigital.customParameters["isLoggedIn"] == true }
        // The map must equal exactly these three entries, so an extra parameter also fails the
        // test.
        assertEquals(mapOf("isLoggedIn" to true, "environment" to "production", "planState" to "IL"), ZalbetiaDigital.customParameters)

        home.binding.idCardButton.performClick()
        // The ID card screen is built from the intent the home button recorded, and its theme is
        // set before setup runs onCreate.
        Robolectric.buildActivity(IdCardActivity::class.java, shadowOf(home).nextStartedActivity)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup()
        // Once the ID card screen is set up, the intercept survey must be off.
        assertFalse(ZalbetiaDigital.interceptEnabled)
    }

    @Test
    fun leaveFeedbackInSettingsOpensTheFeedbackForm() {
        val home = DashboardJobsTest.signInToHome(server)
        // Selecting the settings item only records an intent; the next line builds
        // SettingsActivity from it.
        home.binding.bottomNavView.binding.bottomNavBar.selectedItemId = R.id.action_settings
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        settings.requireViewById<View>(R.id.leave_feedback_button).performClick()
        // The form is registered asynchronously after the tap, so the test waits before asserting.
        await { CustomFormHandler.getInstance().findForm("24709") != null }
        assertNotNull(CustomFormHandler.getInstance().findForm("24709"))
    }
}
