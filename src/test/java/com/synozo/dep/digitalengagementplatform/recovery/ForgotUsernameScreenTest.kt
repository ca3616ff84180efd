/*
 * Tests the forgot-username screen opened from the login link, against the local account server.
 * Submit starts disabled and enables once an email is typed. An email the server doesn't know
 * brings up the error dialog. The member's email then opens the confirmation activity and puts one
 * message with the username into that address's outbox.
 */
package com.synozo.dep.digitalengagementplatform.recovery

import android.view.View
import android.widget.EditText
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.ComposeScreen.await
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationConfirmationActivity
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.dialogShows
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.openLoginScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Forgot username from the login screen: an unknown email is refused, the member's email gets the username. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class ForgotUsernameScreenTest {
    private val support = AccountServerSupport()

    @After
    fun stop() = support.server.close()

    @Test
    fun usernameIsSentToTheMembersEmail() {
        val login = openLoginScreen()
        login.requireViewById<View>(R.id.forgot_username_link).performClick()
        val screen = Robolectric.buildActivity(ForgotUsernameActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val email = screen.requireViewById<EditText>(R.id.forgot_username_email)
        val submit = screen.requireViewById<View>(R.id.forgot_username_submit_button)

        // With the email field empty, submit is disabled; typing any text here enables it.
        assertFalse(submit.isEnabled)
        email.setText("nobody@example.com")
        assertTrue(submit.isEnabled)
        submit.performClick()
        await { dialogShows(screen.getString(R.string.forgot_username_error)) }
        // Dismisses the error so the second submit runs with no dialog over the screen.
        ShadowDialog.getLatestDialog().dismiss()

        email.setText("jane.doe@example.com")
        submit.performClick()
        // peek leaves the intent in place, so the next line can still take it with
        // nextStartedActivity.
        await { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(RegistrationConfirmationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The outbox holds exactly this one message, so the earlier unknown email sent nothing to
        // this address.
        assertEquals(listOf("your username is jdoe"), support.outbox("jane.doe@example.com"))
    }
}
