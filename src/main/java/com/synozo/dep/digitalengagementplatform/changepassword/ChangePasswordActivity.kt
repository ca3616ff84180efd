/*
 * Runs the change-password screen. It enables submit only when the password-requirements view
 * accepts the new password, sends the change through ChangePasswordViewModel and reacts to the
 * state flow the view model exposes. onCreate wires the text watchers and buttons. submit()
 * disables the button and passes the links, both passwords and the username to
 * requestPasswordChange. The collector in lifecycleScope routes Success to onPasswordChanged and
 * Error to onPasswordChangeFailed. calledFromLogin, read from the intent on each access, picks
 * logout or finish on cancel, and a fresh login or a dialog on success.
 */
package com.synozo.dep.digitalengagementplatform.changepassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.authorize.TokenManager
import com.synozo.dep.digitalengagementplatform.changepassword.viewmodel.ChangePasswordViewModel
import com.synozo.dep.digitalengagementplatform.changepassword.viewmodel.ChangePasswordViewModelFactory
import com.synozo.dep.digitalengagementplatform.common.DepAppCompatActivity
import com.synozo.dep.digitalengagementplatform.dashboard.viewmodel.DashboardGatewayViewModelFactory
import com.synozo.dep.digitalengagementplatform.databinding.ActivityChangePasswordBinding
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService
import com.synozo.dep.digitalengagementplatform.login.LoginActivity
import com.synozo.dep.digitalengagementplatform.utils.ActivityUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Change password, opened with the extra CallingActivity: "LoginActivity" when the server forces a
 * change at login, "SettingsActivity" from settings. The current password gets a self-service
 * token, then the new one is posted (ChangePasswordViewModel.requestPasswordChange).
 */
class ChangePasswordActivity : DepAppCompatActivity() {

    @Inject
    lateinit var changePasswordViewModelFactory: ChangePasswordViewModelFactory

    @Inject
    lateinit var biometricService: BiometricService

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var dashboardGatewayViewModelFactory: DashboardGatewayViewModelFactory

    private val viewModel: ChangePasswordViewModel by viewModels { changePasswordViewModelFactory }
    private lateinit var binding: ActivityChangePasswordBinding

    private val calledFromLogin get() = intent.getStringExtra("CallingActivity") == "LoginActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as DepApplication).depApplicationComponent.inject(this)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A forced change comes before the member is in the app, so there is no bottom navigation.
        binding.changePasswordBottomNav.visibility = if (calledFromLogin) View.GONE else View.VISIBLE
        // Starts disabled; only updateSubmitButton turns it on, once both fields pass its checks.
        binding.changePasswordSubmitButton.isEnabled = false
        binding.currentPassword.doAfterTextChanged { updateSubmitButton() }
        binding.newPassword.doAfterTextChanged {
            // Clears an error that onPasswordChangeFailed set on this field as soon as the member
            // edits the new password.
            binding.newPasswordInputLayout.error = null
            updateSubmitButton()
        }
        binding.changePasswordSubmitButton.setOnClickListener { submit() }
        binding.changePasswordCancelButton.setOnClickListener {
            // From login, cancel logs out instead of finishing; from settings it only closes the
            // screen.
            if (calledFromLogin) ActivityUtils.logout(false, this) else finish()
        }
        lifecycleScope.launch {
            // Any state other than Success or Error is ignored here.
            viewModel.getPasswordState().collect { state ->
                when (state) {
                    is ChangePasswordViewModel.ChangePasswordState.Success -> onPasswordChanged()
                    is ChangePasswordViewModel.ChangePasswordState.Error -> onPasswordChangeFailed(state)
                    else -> {}
                }
            }
        }
    }

    /**
     * Example: a new password of three spaces is blank, so it is invalid and the requirement
     * checks are cleared. A non-blank password that passes passwordRequirements.validate still
     * needs a non-empty current password before submit is enabled. Validation sees the untrimmed
     * text, while submit() sends it trimmed.
     */
    private fun updateSubmitButton() {
        val newPassword = binding.newPassword.text?.toString().orEmpty()
        val newPasswordValid = newPassword.isNotBlank() && binding.passwordRequirements.validate(newPassword)
        if (newPassword.isBlank()) binding.passwordRequirements.clear()
        binding.changePasswordSubmitButton.isEnabled =
            newPasswordValid && !binding.currentPassword.text.isNullOrEmpty()
    }

    private fun submit() {
        val links = linksResourceProvider.getLinks()
        // Disabled so a second tap cannot send another request; onPasswordChangeFailed re-enables
        // it through updateSubmitButton.
        binding.changePasswordSubmitButton.isEnabled = false
        // A missing link or username becomes an empty string instead of stopping the request.
        viewModel.requestPasswordChange(
            links.changePasswordLink?.href ?: "",
            binding.newPassword.text.toString().trim(),
            binding.currentPassword.text.toString(),
            (application as DepApplication).getCurrentUsername() ?: "",
            links.selfServiceTokenLink?.href ?: ""
        )
    }

    private fun onPasswordChanged() {
        // Stored fingerprint credentials hold the old password, so they no longer work.
        if (biometricService.hasStoredCredentials()) {
            biometricService.clearStoredCredentials()
        }
        if (calledFromLogin) {
            // The member logs in again with the new password; the login screen tells so.
            startActivity(Intent(this, LoginActivity::class.java).apply {
                // Clearing the task removes this screen and anything behind it, so Back cannot
                // return here.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("change_password_forced", true)
            })
            finish()
        } else {
            AlertDialog.Builder(this)
                .setTitle(R.string.password_updated)
                .setMessage(R.string.password_change_message)
                .setPositiveButton(R.string.ok) { _, _ -> finish() }
                .show()
        }
    }

    private fun onPasswordChangeFailed(state: ChangePasswordViewModel.ChangePasswordState.Error) {
        updateSubmitButton()
        // Picks the first error whose field is "password", ignoring case; a null error body or
        // error list leaves detail null.
        val detail = state.error?.errors?.firstOrNull { it.field.equals("password", ignoreCase = true) }
        // Only the code IS_NEW is shown on the new-password field; any other code, or no matching
        // error, falls back to the snackbar.
        if (detail?.code == "IS_NEW") {
            binding.newPasswordInputLayout.error = getString(R.string.passwordapierrors_WBSM0026)
        } else {
            Snackbar.make(binding.root, R.string.change_password_unsuccessful, Snackbar.LENGTH_LONG).show()
        }
    }
}
