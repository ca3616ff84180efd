/*
 * Walks a new member from the login screen's terms link through terms acceptance, the membership
 * check, the account form and the confirmation screen. Each activity is built from the intent the
 * one before it started. The date of birth is typed in the Material date picker's text-input mode,
 * with the main looper idled so the dialog and its result land before the next step. The server's
 * data is changed mid-test so the first username is taken. The account, the accepted terms version
 * and the verification emails are then checked on the server, and the new username finally signs
 * in and loads home.
 */
package com.synozo.dep.digitalengagementplatform.registration

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.ComposeScreen.await
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardJobsTest
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModel
import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationActivity
import com.synozo.dep.digitalengagementplatform.registration.ui.RegistrationConfirmationActivity
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.dialogShows
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.openLoginScreen
import com.synozo.dep.digitalengagementplatform.termsofuse.ui.TermsOfUseActivity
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

/**
 * Register from the login screen: the terms of use come first and their version goes with the
 * registration; an empty membership form can't continue; a username another member holds is refused
 * as taken; membership, username, password and email create the account, the confirmation screen
 * sends the verification email again, and the new account signs in to home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class RegistrationScreenTest {
    private val support = AccountServerSupport()

    @After
    fun stop() = support.server.close()

    @Test
    fun memberAcceptsTheTermsRegistersAndGetsTheEmailAgain() {
        val login = openLoginScreen()
        login.requireViewById<View>(R.id.registration_terms_link).performClick()
        val terms = Robolectric.buildActivity(TermsOfUseActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val accept = terms.requireViewById<View>(R.id.activity_terms_of_use_accept_button)
        // Accept is enabled only after the terms content loads, so the test waits before reading
        // the title and clicking.
        await { accept.isEnabled }
        assertEquals("Terms of Use", terms.requireViewById<TextView>(R.id.tv_tou_title).text.toString())
        accept.performClick()

        val registration = Robolectric.buildActivity(RegistrationActivity::class.java, shadowOf(terms).nextStartedActivity).setup().get()
        // With no membership field filled in, continue starts disabled.
        assertFalse(registration.requireViewById<View>(R.id.continue_button).isEnabled)
        registration.requireViewById<EditText>(R.id.verify_membership_first_name).setText("Sam")
        registration.requireViewById<EditText>(R.id.verify_membership_last_name).setText("Rivera")
        registration.requireViewById<EditText>(R.id.verify_membership_id_number).setText("987654321")
        registration.requireViewById<View>(R.id.verify_membership_date_of_birth).performClick()
        // Idling runs the posted work, so the date picker dialog fragment exists before it is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val navHost = registration.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The picker lives in the nav host's child fragment manager under the tag
        // "verifyMembershipFragment"; requireDialog gives its dialog to click in.
        val picker = (navHost.childFragmentManager.findFragmentByTag("verifyMembershipFragment") as DialogFragment).requireDialog()
        // The header toggle switches the picker from calendar to text input, so a date can be
        // typed.
        picker.requireViewById<View>(R.id.mtrl_picker_header_toggle).performClick()
        picker.requireViewById<TextInputLayout>(R.id.mtrl_picker_text_input_date).editText!!.setText("03/04/1985")
        picker.requireViewById<View>(R.id.confirm_button).performClick()
        // Idles again so the chosen date reaches the form and continue is enabled before the
        // click.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        registration.requireViewById<View>(R.id.continue_button).performClick()

        // The account form appears only once the membership step has gone through, hence the wait.
        await { registration.findViewById<View>(R.id.register_username) != null }
        // Another member already holds "samrivera": the username field says it is taken.
        support.server.data.setProperty("member.samrivera.password", "Lake-View-23")
        registration.requireViewById<EditText>(R.id.register_username).setText("samrivera")
        registration.requireViewById<EditText>(R.id.register_password).setText("Qw7!Rz9#")
        val email = registration.requireViewById<EditText>(R.id.register_email)
        email.setText("sam.rivera@example.com")
        // A valid email edited into an invalid one can't register (the view model drops the old one).
        email.setText("sam.rivera@")
        assertFalse(registration.requireViewById<View>(R.id.register_button).isEnabled)
        email.setText("sam.rivera@example.com")
        registration.requireViewById<View>(R.id.register_button).performClick()
        val taken = registration.getString(R.string.this_username_is_taken)
        // The refusal shows as the error on the username's TextInputLayout, compared with the
        // app's own string.
        await { registration.requireViewById<TextInputLayout>(R.id.register_username_til).error == taken }

        // Only the username changes; the password and email typed for the first try stay as they
        // are.
        registration.requireViewById<EditText>(R.id.register_username).setText("srivera")
        registration.requireViewById<View>(R.id.register_button).performClick()
        // A started activity marks success; peek leaves the intent for the confirmation screen
        // built below.
        await { shadowOf(registration).peekNextStartedActivity() != null }
        assertEquals("Qw7!Rz9#", support.server.member("srivera", "password"))
        // The terms version accepted on the terms screen is stored with the account as "7".
        assertEquals("7", support.server.member("srivera", "touVersion"))

        val confirmation = Robolectric.buildActivity(RegistrationConfirmationActivity::class.java, shadowOf(registration).nextStartedActivity).setup().get()
        confirmation.requireViewById<View>(R.id.resend_text).performClick()
        await { dialogShows(confirmation.getString(R.string.email_sent)) }
        // Two identical messages: one from registering and one from the resend tap.
        assertEquals(listOf("verify your email", "verify your email"), support.outbox("sam.rivera@example.com"))

        // The new account signs in to the member's home.
        support.signInApp("srivera")
        // Home is checked only by result type: Success means home loaded for the new account.
        assertTrue(DashboardJobsTest.loadHome() is DashboardGatewayViewModel.GatewayResponse.Success)
    }
}
