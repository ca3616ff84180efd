/*
 * Starts the enrolment screen with a username and password in its intent, taps Enable, and then
 * checks the success view and the stored credentials. The MemoryKeyStore rule wraps the test so
 * that enrolment has a key store to create its key in. Everything after the click is checked
 * without waiting, so enrolment completes within the click here.
 */
package com.synozo.dep.digitalengagementplatform.dashboard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.MemoryKeyStore
import com.synozo.dep.digitalengagementplatform.databinding.ActivityEnableFingerprintBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Fingerprint sign-in enrolment after login: the member taps Enable, the app's BiometricService
 * makes the key and stores the credentials encrypted, and the success check shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DepApplication::class)
class EnableBiometricActivityTest {

    @get:Rule
    val keyStore = MemoryKeyStore()

    @Test
    fun memberEnablesFingerprintSignIn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), EnableBiometricActivity::class.java)
            .putExtra("username", "jdoe").putExtra("password", "Sunny-Day-42")
        val activity = Robolectric.buildActivity(EnableBiometricActivity::class.java, intent).setup().get()
        // The layout root is the first child of the content frame, so binding that root gives
        // typed access to the screen's views.
        val binding = ActivityEnableFingerprintBinding.bind(activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        binding.enableButton.performClick()

        // The success view is nested, so its root view is the one whose visibility changes.
        assertEquals(View.VISIBLE, binding.successfulBiometrics.root.visibility)
        // Reading the values back through securedPreferences shows they are returned as the
        // intent's extras after being stored encrypted.
        assertEquals("jdoe", activity.securedPreferences.getUsername())
        assertEquals("Sunny-Day-42", activity.securedPreferences.getPassword())
    }
}
