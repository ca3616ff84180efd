/*
 * Shows a screen that offers to turn on biometric sign-in, or to switch it to another account when
 * stored credentials exist and the saved username differs from the current one. onCreate injects
 * dependencies, lets configureUpdateView pick the layout, wires the buttons and registers the
 * activity as the enablement responder of BiometricService. Tapping enable passes the username and
 * password extras to BiometricService.enableFingerprint, which answers through
 * onEnablementSucceeded or onEnablementFailed. Declining, closing the update view, choosing a menu
 * item and enabling all call disableFidPrompt before the screen closes, and declining or closing
 * also clear stored credentials.
 */
package com.synozo.dep.digitalengagementplatform.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.common.SecuredPreferences
import com.synozo.dep.digitalengagementplatform.databinding.ActivityEnableFingerprintBinding
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService
import com.synozo.dep.digitalengagementplatform.fingerprint.FingerprintEnablementResponder
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils
import tracing.Trace
import javax.inject.Inject

class EnableBiometricActivity : AppCompatActivity(), FingerprintEnablementResponder {

    private lateinit var depApplication: DepApplication
    private lateinit var binding: ActivityEnableFingerprintBinding

    @Inject
    lateinit var securedPreferences: SecuredPreferences

    @Inject
    lateinit var biometricService: BiometricService

    /**
     * Anchor for the failure Snackbar; it is set to the scroll view in onCreate, so a Snackbar
     * shown before that would fail on the uninitialised lateinit.
     */
    private lateinit var enableFingerprintView: View

    companion object {
        // Click handlers are wrapped in trace enter/exit callbacks
        private fun onNotNowClicked(activity: EnableBiometricActivity, view: View) {
            Trace.enter(view)
            try {
                handleNotNow(activity, view)
            } finally {
                Trace.exit()
            }
        }

        private fun onUpdateClicked(activity: EnableBiometricActivity, view: View) {
            Trace.enter(view)
            try {
                handleUpdateSkip(activity, view)
            } finally {
                Trace.exit()
            }
        }

        private fun onEnableClicked(activity: EnableBiometricActivity, view: View) {
            Trace.enter(view)
            try {
                handleEnable(activity, view)
            } finally {
                Trace.exit()
            }
        }

        /**
         * Not now and closing the update view lead to the same exitScreen, so both clear any
         * stored biometric credentials.
         */
        private fun handleNotNow(
            activity: EnableBiometricActivity,
            view: View
        ) {
            activity.exitScreen()
        }

        private fun handleUpdateSkip(
            activity: EnableBiometricActivity,
            view: View
        ) {
            activity.exitScreen()
        }

        private fun handleEnable(
            activity: EnableBiometricActivity,
            view: View
        ) {
            activity.enableFingerprint()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        depApplication = application as DepApplication
        depApplication.depApplicationComponent.inject(this)
        binding = ActivityEnableFingerprintBinding.inflate(layoutInflater)
        // Must run after the inject call, because it reads securedPreferences and
        // biometricService.
        configureUpdateView()
        setContentView(binding.root)

        binding.notNowButton.setOnClickListener { onNotNowClicked(this, it) }

        enableFingerprintView = binding.scrollView
        enableFingerprintView.isEnabled = true

        binding.enableButton.setOnClickListener { onEnableClicked(this, it) }

        // Without this registration the enablement result has no screen to reach, and the enable
        // button stays disabled.
        biometricService.setEnablementResponder(this)
    }

    /**
     * Back does not return to the previous screen; it hands off to ActivityUtils.handleLogout.
     */
    override fun onBackPressed() = with(ActivityUtils) { handleLogout() }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Trace.enterMenuItem(item)
        try {
            // Any menu item, whatever its id, closes the screen after turning off the prompt.
            depApplication.disableFidPrompt()
            finish()
            return super.onOptionsItemSelected(item)
        } finally {
            Trace.exitMenuItem()
        }
    }

    override fun onEnablementSucceeded() {
        binding.successfulBiometrics.root.visibility = View.VISIBLE
        // The success panel stays visible for 3000 ms before the activity finishes on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 3000)
    }

    override fun onEnablementFailed() {
        // Re-enabled here because enableFingerprint disabled it, letting the user retry after the
        // error.
        binding.enableButton.isEnabled = true
        Snackbar.make(
            enableFingerprintView,
            R.string.fingerprint_id_enablement_error_message,
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun enableFingerprint() {
        depApplication.disableFidPrompt()
        // Blocks a second enable request while one is pending; only onEnablementFailed turns the
        // button back on.
        binding.enableButton.isEnabled = false
        // Both extras are required; a launching intent without them makes the non-null assertion
        // throw.
        val username = intent.getStringExtra("username")!!
        val password = intent.getStringExtra("password")!!
        biometricService.enableFingerprint(username, password)
    }

    private fun isUsernameChanged(): Boolean {
        // True whenever the two values differ, including when only one of them is null.
        return securedPreferences.getUsername() != depApplication.getCurrentUsername()
    }

    private fun exitScreen() {
        depApplication.disableFidPrompt()
        biometricService.clearStoredCredentials()
        finish()
    }

    private fun configureUpdateView() {
        // For example, a saved username "a", a current username "b" and stored credentials switch
        // the screen to update mode; with no stored credentials the plain enable layout stays.
        if (isUsernameChanged() && biometricService.hasStoredCredentials()) {
            binding.closeBiometricUpdate.visibility = View.VISIBLE
            binding.biometricHeaderImage.setImageDrawable(getDrawable(R.drawable.ic_biometric_person_half))
            binding.biometricHeaderText.setText(R.string.update_fingerprint_id)
            binding.biometricCaption.setText(R.string.update_biometric_caption)
            binding.newUserUsername.visibility = View.VISIBLE
            binding.newUserUsername.text = depApplication.getCurrentUsername()
            binding.closeBiometricUpdate.setOnClickListener { onUpdateClicked(this, it) }
            binding.enableButton.setText(R.string.switch_fingerprint_id)
            // INVISIBLE keeps the button's space in the layout while the close control becomes the
            // only way to decline.
            binding.notNowButton.visibility = View.INVISIBLE
        }
    }
}
