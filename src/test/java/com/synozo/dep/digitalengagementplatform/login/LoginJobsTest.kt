/*
 * Runs sign-in flows through real screens with Robolectric, against an account test server and a
 * MemoryKeyStore rule. Each test opens the login screen, signs in a test member, and follows
 * launches with opens(), building the next screen from the intent it returns. Activity results,
 * biometric prompts, dialogs and idle time are driven by hand through Robolectric shadows.
 * Outcomes are checked on the screens and in the server's stored member fields, device records and
 * outbox, so the tests depend on the members the server seeds. enterCode types a code and presses
 * verify.
 */
package com.synozo.dep.digitalengagementplatform.login

import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import broadcast.EventDispatcher
import co.ralbevio.mobile.push.sdk.registration.SdkRegistration
import co.ralbevio.mobile.push.sdk.session.SessionTrackingIntentService
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.ComposeScreen.await
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.MemoryKeyStore
import com.synozo.dep.digitalengagementplatform.changepassword.ChangePasswordActivity
import com.synozo.dep.digitalengagementplatform.dashboard.DashboardActivity
import com.synozo.dep.digitalengagementplatform.login.otp.ui.OTPActivity
import com.synozo.dep.digitalengagementplatform.preLogin.LoginMenuLauncherActivity
import com.synozo.dep.digitalengagementplatform.settings.SettingsActivity
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.dialogShows
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.openLoginScreen
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.opens
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.signIn
import com.synozo.dep.digitalengagementplatform.termsofuse.ui.TermsOfUseActivity
import core.SdkManager
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Jobs around sign-in, through the screens with the stand-in server: terms of use, one-time
 * code, fingerprint sign-in, forced password change, log out and idle logout, the help menu, push
 * device registration and session. The JVM has no Android key store: MemoryKeyStore stands in for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = DepApplication::class)
class LoginJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server and no state
     * carries over.
     */
    private val server = AccountServerSupport.startServer()

    /**
     * Exposed as a rule so it wraps every test, providing the key store that the JVM lacks.
     */
    @get:Rule
    val keyStore = MemoryKeyStore()

    @After
    fun tearDown() = server.close()

    @Test
    fun termsOfUseAreAcceptedAtSignIn() {
        val login = openLoginScreen()
        signIn(login, "blee", "Green-Hill-58")
        val terms = Robolectric.buildActivity(TermsOfUseActivity::class.java, opens(login, TermsOfUseActivity::class.java)).setup().get()
        // The accept button is clicked only once the screen has enabled it.
        await { terms.requireViewById<View>(R.id.activity_terms_of_use_accept_button).isEnabled }
        terms.requireViewById<View>(R.id.activity_terms_of_use_accept_button).performClick()
        opens(terms, DashboardActivity::class.java)
        // Accepting updates the member's touError field on the server, which reads back as the
        // text "false".
        assertEquals("false", server.member("blee", "touError"))
    }

    @Test
    fun oneTimeCodeByEmailCompletesTheSignInAfterAWrongCodeAndAResend() {
        val login = openLoginScreen()
        signIn(login, "asmith", "Amber-Road-31")
        val request = opens(login, OTPActivity::class.java)
        val otp = Robolectric.buildActivity(OTPActivity::class.java, request).setup().get()
        val send = otp.requireViewById<TextView>(R.id.btn_send_code)
        assertEquals(otp.getString(R.string.otp_send_code), send.text.toString())
        assertFalse(send.isEnabled) // until a method is checked
        otp.requireViewById<View>(R.id.otp_method_email).performClick()
        // Checking email is what enables sending.
        assertTrue(send.isEnabled)
        otp.requireViewById<View>(R.id.btn_send_code).performClick()
        // The code field appears only after the send has gone through.
        await { otp.findViewById<View>(R.id.otp_code) != null }

        // Rereads the outbox entry for the member's address on every call. Each line is one sent
        // message, and the code is the line's last space-separated word.
        val sent = { server.data.getProperty("outbox.a.smith@example.com").trim().lines().map { it.substringAfterLast(' ') } }
        // Builds a code that cannot match: the last code plus one, wrapped at a million and padded
        // to six digits. For example, 123456 gives 123457 and 999999 gives 000000.
        enterCode(otp, String.format("%06d", (sent().last().toInt() + 1) % 1_000_000))
        await { dialogShows(otp.getString(R.string.title_wrong_otp_code)) }
        // Dismissed so that the next dialog check sees the following dialog rather than this one.
        ShadowDialog.getLatestDialog().dismiss()

        otp.requireViewById<View>(R.id.resend_link).performClick()
        // The resend adds a second outbox line, and the test waits for it before using the newest
        // code.
        await { sent().size == 2 }
        enterCode(otp, sent().last())
        await { dialogShows(otp.getString(R.string.message_verify_otp)) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The screen finishing shows it has set the result that is handed to login below.
        await { otp.isFinishing }

        // Robolectric does not pass this result back to login by itself, so the test delivers it
        // with the request intent that started the one-time-code screen.
        shadowOf(login).receiveResult(request, shadowOf(otp).resultCode, shadowOf(otp).resultIntent)
        opens(login, DashboardActivity::class.java)
    }

    @Test
    fun fingerprintSignInUsesTheStoredCredentials() {
        val app = RuntimeEnvironment.getApplication()
        // Makes biometric authentication report as available, so the login screen offers
        // fingerprint sign-in.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val login = openLoginScreen()
        // Stores the member's credentials with the biometric service before the button is tapped.
        login.biometricService.enableFingerprint("jdoe", "Sunny-Day-42")

        login.requireViewById<View>(R.id.biometric_login_button).performClick()
        await { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A successful prompt makes login use the stored credentials. The dashboard opens, and the
        // app's current username is the stored one.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        opens(login, DashboardActivity::class.java)
        assertEquals("jdoe", (app as DepApplication).getCurrentUsername())
    }

    @Test
    fun aPasswordChangeForcedAtSignInIsSavedOnTheServerAndTheNewPasswordOpensHome() {
        val login = openLoginScreen()
        signIn(login, "ckim", "Stone-Bay-64")
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, opens(login, ChangePasswordActivity::class.java)).setup().get()
        // The old password and then the new one fill the forced-change form.
        change.requireViewById<EditText>(R.id.change_password_current_password).setText("Stone-Bay-64")
        change.requireViewById<EditText>(R.id.change_password_new_password).setText("Mzq7#Tvr2")
        change.requireViewById<View>(R.id.change_password_submit_button).performClick()

        val forced = opens(change, LoginActivity::class.java)
        // After the change the app goes back to login with the forced flag, not home, and the
        // server already holds the new password.
        assertTrue(forced.getBooleanExtra("change_password_forced", false))
        assertEquals("Mzq7#Tvr2", server.member("ckim", "password"))

        val again = Robolectric.buildActivity(LoginActivity::class.java, forced).setup().get()
        // Sign-in is attempted only after the new login screen has hidden its loading indicator.
        await { again.requireViewById<View>(R.id.loading_indicator).visibility == View.GONE }
        signIn(again, "ckim", "Mzq7#Tvr2")
        val home = Robolectric.buildActivity(DashboardActivity::class.java, opens(again, DashboardActivity::class.java)).setup().get()
        // Home data loads after signing in with the new password, and the member's first name then
        // appears on the dashboard.
        await { home.binding.memberName.text.toString() == "Chris" }
    }

    @Test
    fun logOutFromSettingsAndEightIdleMinutesReturnToTheLoginScreen() {
        val login = openLoginScreen()
        signIn(login, "jdoe", "Sunny-Day-42")
        opens(login, DashboardActivity::class.java)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.requireViewById<View>(R.id.log_out_view).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val again = Robolectric.buildActivity(LoginActivity::class.java, opens(settings, LoginActivity::class.java)).setup().get()
        // The login screen opened after logout holds no access token.
        assertNull(again.tokenManager.accessToken)

        // Seven minutes of main-looper time are still under the idle limit, so no launch may carry
        // LogoutViaTimeOut yet.
        ShadowLooper.idleMainLooper(7, TimeUnit.MINUTES)
        // generateSequence pulls queued launches until nextStartedActivity gives null, so this
        // also empties the queue before the next check.
        assertTrue(generateSequence { shadowOf(again).nextStartedActivity }.none { it.hasExtra("LogoutViaTimeOut") })
        // One more minute, eight in all, crosses the limit, and the login screen then starts a
        // login launch with the timeout flag set.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES)
        assertTrue(opens(again, LoginActivity::class.java).getBooleanExtra("LogoutViaTimeOut", false))
    }

    @Test
    fun theHelpMenuShowsThePlanNotice() {
        val login = openLoginScreen()
        login.requireViewById<View>(R.id.menu_help).performClick()
        val menu = Robolectric.buildActivity(LoginMenuLauncherActivity::class.java, opens(login, LoginMenuLauncherActivity::class.java)).setup().get()
        // The help screen's paragraph must include the plan-name string resource.
        val notice = menu.requireViewById<TextView>(R.id.med_sup_paragraph).text
        assertTrue(notice.contains(menu.getString(R.string.bcbs_of_state)))
    }

    @Test
    fun signInRegistersThisDeviceForPush() {
        val app = RuntimeEnvironment.getApplication()
        SdkRegistration.register(app) // the push SDK's own registration of this install
        // The client details supply the channel id that keys the server's device record and the
        // push user id it stores.
        val push = SdkManager.getInstance().getClientDetails(app)
        val login = openLoginScreen()
        signIn(login, "jdoe", "Sunny-Day-42")
        opens(login, DashboardActivity::class.java)
        // The record is written after sign-in, so the test polls until the server has an entry
        // under this device's channel id.
        await { server.data.getProperty("device.${push.channelId}") != null }
        // The record is comma-separated: username, push user id and app key, then a last field
        // that substringBeforeLast drops before the comparison.
        assertEquals("jdoe,${push.userId},${DepApplication.COLLECTOR_APP_KEY}", server.data.getProperty("device.${push.channelId}").substringBeforeLast(','))

        // The sign-in started and touched a push session: the SDK's session tracking sees it and ends it.
        Robolectric.buildService(SessionTrackingIntentService::class.java).create().startCommand(0, 1)
        // last picks the newest broadcast with the dispatcher's action, and its feedback extra
        // must report that the session ended.
        assertEquals("SESSION_END", shadowOf(app).broadcastIntents.last { it.action == EventDispatcher.ACTION }.getStringExtra("FEEDBACK_KEY"))
    }

    /**
     * Puts the whole code into the first code field and presses verify. The server's answer
     * decides which dialog follows.
     */
    private fun enterCode(otp: OTPActivity, code: String) {
        otp.requireViewById<EditText>(R.id.otp_edit_text1).setText(code)
        otp.requireViewById<View>(R.id.btn_verify_account).performClick()
    }
}
