package com.synozo.dep.digitalengagementplatform.changepassword

import android.content.Intent
import com.synozo.dep.digitalengagementplatform.AccountServerSupport
import com.synozo.dep.digitalengagementplatform.ComposeScreen.await
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.databinding.ActivityChangePasswordBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Change password from settings: the current password gets a self-service token and the new one
 * is posted as a form; the server then holds the new password and the screen says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class ChangePasswordActivityTest {
    /**
     * signInApp runs as the field is built, so the app is signed in before any activity exists.
     */
    private val support = AccountServerSupport().apply { signInApp() }

    @After
    fun stop() = support.server.close()

    @Test
    fun memberChangesPasswordFromSettings() {
        // The "CallingActivity" extra set to "SettingsActivity" makes this launch look like one
        // from the settings screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity::class.java).putExtra("CallingActivity", "SettingsActivity")
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
        // The first child of the content view is the layout the activity set, so binding it gives
        // the test the screen's fields by name.
        val binding = ActivityChangePasswordBinding.bind(activity.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

        binding.currentPassword.setText("Sunny-Day-42")
        binding.newPassword.setText("Mzq7#Tvr2")
        // The test checks that the button is enabled with both fields filled before it clicks.
        assertTrue(binding.changePasswordSubmitButton.isEnabled)
        binding.changePasswordSubmitButton.performClick()

        // A dialog appearing is taken as the sign that the request has finished; only then is the
        // server's record for "jdoe" compared with the new password.
        await { ShadowDialog.getLatestDialog() != null }
        assertEquals("Mzq7#Tvr2", support.server.member("jdoe", "password"))
    }
}
