package com.synozo.dep.digitalengagementplatform.login

import android.view.View
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.openLoginScreen
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.signIn
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.waitFor
import com.synozo.dep.digitalengagementplatform.termsofuse.ui.TermsOfUseActivity
import depserver.DepStandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 5 job at sign-in, through the screens with the stand-in server: terms of use. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class LoginJobsTest {
    private lateinit var server: DepStandInServer

    @Before
    fun setUp() {
        server = DepStandInServer.start()
        System.setProperty("dep.apiBaseUrl", server.baseUrl())
        System.setProperty("dep.baseResourceUrl", server.baseUrl() + "/baseResources/v4")
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun termsOfUseAreAcceptedAtSignIn() {
        val login = openLoginScreen()
        signIn(login, "blee", "Green-Hill-58")
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val request = shadowOf(login).nextStartedActivity
        assertEquals(TermsOfUseActivity::class.java.name, request.component!!.className)

        val terms = Robolectric.buildActivity(TermsOfUseActivity::class.java, request).setup().get()
        waitFor { terms.requireViewById<View>(R.id.activity_terms_of_use_accept_button).isEnabled }
        terms.requireViewById<View>(R.id.activity_terms_of_use_accept_button).performClick()
        waitFor { shadowOf(terms).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, shadowOf(terms).nextStartedActivity.component!!.className)
        assertEquals("false", server.member("blee", "touError"))
    }
}
