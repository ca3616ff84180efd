/*
 * Drives the forgot-password flow through real activities under Robolectric, against the local
 * account server that AccountServerSupport starts. The path runs from the login screen's link
 * through username lookup, choosing email, a refused code, the right code and a new password. Each
 * click is followed by an await for the next view, because the server answers asynchronously. The
 * server's outbox supplies the real code, and the member data it stores is the final check.
 */
package com.synozo.dep.digitalengagementplatform.recovery

import android.view.View
import android.widget.EditText
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.ComposeScreen.await
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.components.EnterCodeComponent
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.dialogShows
import com.synozo.dep.digitalengagementplatform.startup.DepStartTest.Companion.openLoginScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Reset a forgotten password from the login screen: username, the email method, a wrong code
 * (refused), the code the server sent, and a new password the server then holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class ForgotPasswordScreenTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and stop closes
     * it.
     */
    private val support = AccountServerSupport()

    @After
    fun stop() = support.server.close()

    @Test
    fun memberResetsThePasswordWithTheEmailedCode() {
        val login = openLoginScreen()
        login.requireViewById<View>(R.id.forgot_password_link).performClick()
        // The login activity only records the intent it started. Building ForgotPasswordActivity
        // from nextStartedActivity hands it login's extras, and setup takes it to resumed.
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        screen.requireViewById<EditText>(R.id.et_username).setText("jdoe")
        screen.requireViewById<View>(R.id.btn_find_account).performClick()
        await { screen.findViewById<View>(R.id.otp_method_email) != null }

        screen.requireViewById<View>(R.id.otp_method_email).performClick()
        screen.requireViewById<View>(R.id.btn_send_code).performClick()
        await { screen.findViewById<View>(R.id.otp_code) != null }
        // The code is the text after "your code is ". single fails if the server sent any number
        // of messages other than one.
        val code = support.outbox("jane.doe@example.com").single().substringAfter("your code is ")
        val input = screen.requireViewById<EnterCodeComponent>(R.id.otp_code)

        // Picks a wrong code that always differs from the real one: "111111" if the sent code is
        // "000000", otherwise "000000".
        input.binding.otpEditText1.setText(if (code == "000000") "111111" else "000000")
        screen.requireViewById<View>(R.id.btn_verify_account).performClick()
        await { dialogShows(screen.getString(R.string.verify_otp_error_title)) }
        // After the refusal the code entry stays on screen, so the retry below reuses the same
        // input.
        assertNotNull(screen.findViewById(R.id.otp_code))

        input.binding.otpEditText1.setText(code)
        screen.requireViewById<View>(R.id.btn_verify_account).performClick()
        await { screen.findViewById<View>(R.id.et_change_password_new_password) != null }
        screen.requireViewById<EditText>(R.id.et_change_password_new_password).setText("Nw8@Ty3\$")
        screen.requireViewById<View>(R.id.btn_reset_password_submit).performClick()
        // Success is checked on the server, not in the UI: the wait ends once the member's stored
        // password equals the new one. The "$" is escaped so Kotlin doesn't read it as a template.
        await { support.server.member("jdoe", "password") == "Nw8@Ty3\$" }
    }
}
