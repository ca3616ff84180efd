/*
 * Checks the settings screen for a member already signed in through AccountServerSupport, with a
 * MemoryKeyStore rule in place. One test clicks each hub entry and reads either the intent the
 * activity started or the nav controller's destination. The fingerprint tests tap the toggle
 * through a shared helper. They then either confirm the password dialog, after which the username
 * is saved in shared preferences, or back out of it, which leaves the toggle off. The companion
 * helper opens an entry and returns the fragment then shown.
 */
package com.synozo.dep.digitalengagementplatform.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.MemoryKeyStore
import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordActivity
import com.synozo.dep.digitalengagementplatform.contact.ContactUsActivity
import com.synozo.dep.digitalengagementplatform.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Settings hub: its entries open their screens (language preferences in the hub, change password and
 * contact us as their own activities, the legal page in the browser, log out back to login); turning
 * on fingerprint sign-in asks for the password, checks it with the server and stores the credentials.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class SettingsActivityTest {
    /**
     * signInApp runs while the field is built, so each test starts signed in before any activity
     * is created.
     */
    private val support = AccountServerSupport().apply { signInApp() }
    @get:Rule
    val keyStore = MemoryKeyStore()

    @After
    fun stop() = support.server.close()

    @Test
    fun hubEntriesOpenTheirScreens() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The hub opens on SettingsFragment.
        assertEquals(R.id.SettingsFragment, nav.currentDestination?.id)

        activity.requireViewById<View>(R.id.change_password_button).performClick()
        assertEquals(ChangePasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.requireViewById<View>(R.id.contact_button).performClick()
        assertEquals(ContactUsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.requireViewById<View>(R.id.legal_and_privacy_button).performClick()
        // The legal entry starts an intent whose data is the URL string resource.
        assertEquals(activity.getString(R.string.legal_and_privacy_url), shadowOf(activity).nextStartedActivity.dataString)

        // Log out asks first; Yes opens the login screen as a fresh task.
        activity.requireViewById<View>(R.id.log_out_view).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles so the logout work queued after Yes runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // Checks the clear-task flag bit is set, so login starts as a fresh task.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // Language preferences stays in the hub: the nav controller moves rather than a new
        // activity starting.
        activity.requireViewById<View>(R.id.language_preferences_button).performClick()
        assertEquals(R.id.LanguagePreferencesFragment, nav.currentDestination?.id)
    }

    /** Opens settings and turns the fingerprint toggle on as a tap does; gives the toggle. */
    private fun tapFingerprintToggle(): CompoundButton {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val toggle = activity.requireViewById<CompoundButton>(R.id.allow_sign_on_with_fingerprint_toggle)
        // Marks the toggle pressed before the click, as a real tap would.
        toggle.isPressed = true
        toggle.performClick()
        // Idles so the password dialog the toggle opens is showing before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        return toggle
    }

    @Test
    fun fingerprintSignInIsTurnedOnFromSettings() {
        val toggle = tapFingerprintToggle()

        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.fingerprint_id_password_field).setText("Sunny-Day-42")
        dialog.requireViewById<View>(R.id.fingerprint_id_password_enable_button).performClick()
        // support.await polls until the dialog has closed after the enable click.
        support.await { !dialog.isShowing }

        // Reads the same preferences file and key the username is expected under.
        val preferences = toggle.context.getSharedPreferences("DEP_APPLICATION", Context.MODE_PRIVATE)
        assertEquals("jdoe", preferences.getString("FINGERPRINT_USERNAME", null))
        assertTrue(toggle.isChecked)
    }

    @Test
    fun backingOutOfThePasswordDialogTurnsTheToggleOff() {
        val toggle = tapFingerprintToggle()

        // Back on the dialog stands for cancelling without giving a password.
        ShadowDialog.getLatestDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(toggle.isChecked)
    }

    companion object {
        /** Taps the settings entry [entry] and gives the screen the hub's navigation then shows. */
        inline fun <reified F : Fragment> openEntry(settings: SettingsActivity, entry: Int): F {
            settings.requireViewById<View>(entry).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The nav host's primaryNavigationFragment is the current destination's fragment. The
            // cast to F fails if another screen shows.
            return settings.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as F
        }
    }
}
