/*
 * Drives the contact information screen of SettingsActivity with Robolectric against the account
 * server from AccountServerSupport, and separately checks PhoneFilter on a bare EditText. The
 * email test signs in through the login helpers from DepStartTest, opens settings, reaches the
 * email editor and saves twice. The first save uses a wrong password and must leave the server's
 * email unchanged. The second uses the sign-in password and must store the new email and lead to
 * email verification. The server is closed after each test.
 */
package com.synozo.dep.digitalengagementplatform.settings.contactinfo

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.MemoryKeyStore
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.dialogShows
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.openLoginScreen
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.signIn
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.waitFor
import com.synozo.dep.digitalengagementplatform.utils.PhoneFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Contact information from settings: the member's email shows; a new email is refused with a
 * wrong password, saved with the sign-in password, and the verification email goes to it; an
 * area code pasted over a phone number loses its leading 1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class ContactInformationScreenTest {
    /**
     * A new AccountServerSupport is made for each test, because JUnit builds a fresh instance per
     * test, and its server is closed in stop.
     */
    private val support = AccountServerSupport()
    @get:Rule
    val keyStore = MemoryKeyStore()

    @After
    fun stop() = support.server.close()

    @Test
    fun memberChangesTheEmailWithThePasswordStep() {
        val login = openLoginScreen()
        signIn(login, "jdoe", "Sunny-Day-42")
        // A successful sign-in shows only as the login screen starting its next activity, so the
        // test waits for that before opening settings.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The NavController is kept so the test can later check which destination the successful
        // save leads to.
        val nav = (settings.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        settings.requireViewById<View>(R.id.contact_information_button).performClick()
        waitFor { settings.findViewById<View>(R.id.email_address) != null }
        val email = settings.requireViewById<TextView>(R.id.email_address)
        // The email loads asynchronously, so the test waits for the server's value before tapping
        // the field.
        waitFor { email.text.toString() == "jane.doe@example.com" }
        email.performClick()
        waitFor { settings.findViewById<View>(R.id.edit_contact) != null }

        settings.requireViewById<EditText>(R.id.edit_contact).setText("jane.new@example.com")
        val password = settings.requireViewById<EditText>(R.id.confirm_password)
        val save = settings.requireViewById<View>(R.id.contact_info_save_button)
        password.setText("wrong-password")
        save.performClick()
        // A wrong password must bring up the invalid-password dialog, and the stored email must
        // still be the old one.
        waitFor { dialogShows(settings.getString(R.string.invalid_password)) }
        assertEquals("jane.doe@example.com", support.server.member("jdoe", "email"))

        password.setText("Sunny-Day-42")
        save.performClick()
        // Success shows as navigation to VerifyEmailFragment; only after that is the server's
        // email checked.
        waitFor { nav.currentDestination?.id == R.id.VerifyEmailFragment }
        assertEquals("jane.new@example.com", support.server.member("jdoe", "email"))
        // Resend must deliver to the new address, so the outbox read is the one for the new email.
        settings.requireViewById<View>(R.id.resend_text).performClick()
        waitFor { support.outbox("jane.new@example.com").isNotEmpty() }
    }

    @Test
    fun pastingOverTheAreaCodeDropsTheLeadingOne() {
        // The filter is attached before setText, so the initial ten digits also pass through it.
        val phone = EditText(RuntimeEnvironment.getApplication()).apply { filters = arrayOf(PhoneFilter()); setText("3125550100") }
        // Replacing the first three characters "312" with "1847" is a paste of an area code with a
        // leading 1; the filter must drop that 1, so the number becomes 847 followed by 5550100,
        // still ten digits.
        phone.text.replace(0, 3, "1847")
        assertEquals("8475550100", phone.text.toString())
    }
}
