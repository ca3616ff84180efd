/*
 * Asks the signed-in user to re-enter their password before fingerprint sign-in is turned on from
 * SettingsFragment. Submit sends the current username and the typed password to
 * LoginViewModel.login, and the loginResult observer registered in onCreate routes success to
 * submitAndDismiss and errors to showLoginError. On success the password goes to
 * SettingsFragment.onPasswordConfirmed, while the cancel button or back key resets the
 * SettingsFragment toggle instead. Both paths look up SettingsFragment among the parent fragment
 * manager's fragments, so the dialog has to be shown from a manager that holds one.
 */
package com.synozo.dep.digitalengagementplatform.dashboard

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.databinding.FingerprintSignonActivatorViewBinding
import com.synozo.dep.digitalengagementplatform.login.LoginError
import com.synozo.dep.digitalengagementplatform.login.LoginViewModel
import com.synozo.dep.digitalengagementplatform.login.LoginViewModelFactory
import com.synozo.dep.digitalengagementplatform.settings.SettingsFragment
import tracing.Trace
import javax.inject.Inject

class FingerprintIdEnablementDialogFragment : DialogFragment() {

    /**
     * Set in onCreateDialog; cancelDialog and submitAndDismiss close the dialog through it.
     */
    private lateinit var alertDialog: android.app.AlertDialog

    @Inject
    lateinit var loginViewModelFactory: LoginViewModelFactory
    /**
     * Created lazily on first access, which is in observeLoginResult after injection has set the
     * factory.
     */
    private val loginViewModel: LoginViewModel by viewModels { loginViewModelFactory }
    private lateinit var binding: FingerprintSignonActivatorViewBinding

    companion object {
        // Click handlers are wrapped in trace enter/exit callbacks
        private fun onSubmitClicked(fragment: FingerprintIdEnablementDialogFragment, view: View) {
            Trace.enter(view)
            try {
                handleSubmitClick(fragment, view)
            } finally {
                Trace.exit()
            }
        }

        private fun onCancelClicked(fragment: FingerprintIdEnablementDialogFragment, view: View) {
            Trace.enter(view)
            try {
                handleCancelClick(fragment, view)
            } finally {
                Trace.exit()
            }
        }

        /**
         * Reached from the loginResult observer, not from a view.
         */
        fun onLoginSucceeded(fragment: FingerprintIdEnablementDialogFragment) {
            fragment.submitAndDismiss()
        }

        fun onLoginFailed(
            fragment: FingerprintIdEnablementDialogFragment,
            error: LoginError
        ) {
            fragment.showLoginError(error)
        }

        private fun handleSubmitClick(
            fragment: FingerprintIdEnablementDialogFragment,
            view: View
        ) {
            fragment.submitCredentials()
        }

        private fun handleCancelClick(
            fragment: FingerprintIdEnablementDialogFragment,
            view: View
        ) {
            fragment.cancelDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        // No parent and no attachment, because AlertDialog takes the view through setView.
        binding = FingerprintSignonActivatorViewBinding.inflate(inflater, null, false)
        binding.enableButton.setOnClickListener { onSubmitClicked(this, it) }
        binding.cancelButton.setOnClickListener { onCancelClicked(this, it) }

        alertDialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
        // An outside tap must not close the dialog. Cancelling, by the button or the back key,
        // resets the toggle in SettingsFragment.
        alertDialog.setCanceledOnTouchOutside(false)
        return alertDialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs for the back key; dismiss does not call onCancel, so cancelDialog resets the toggle
        // itself.
        parentFragmentManager.fragments.findSettingsFragment().resetBiometricToggle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = activity?.application as DepApplication
        application.depApplicationComponent.inject(this)
        // Registered with the fragment as lifecycle owner, so results arrive only while it is
        // active.
        observeLoginResult()
    }

    private fun cancelDialog() {
        val fragments = parentFragmentManager.fragments
        fragments.findSettingsFragment().resetBiometricToggle()
        alertDialog.dismiss()
    }

    private fun submitCredentials() {
        val application = activity?.application as DepApplication
        val currentUsername = application.getCurrentUsername()
        // Shows a busy state and blocks resubmission; showLoginError reverses all three changes.
        binding.progressSpinner.visibility = View.VISIBLE
        binding.enableFingerprintImage.visibility = View.GONE
        binding.enableButton.isEnabled = false
        // Clears the previous error before the new attempt.
        binding.passwordLayout.error = null
        // A login is attempted only when a current username is known.
        if (currentUsername != null) {
            loginViewModel
                .login(currentUsername, binding.passwordField.text.toString())
        }
    }

    private fun showLoginError(error: LoginError) {
        // Any error outside the three listed shows the generic retry message.
        val errorId = when (error) {
            LoginError.INVALID_CREDENTIALS -> R.string.password_incorrect
            LoginError.RESTRICTED_GROUP -> R.string.bam_rejected
            LoginError.ACCOUNT_REVOKED -> R.string.account_revoked
            else -> R.string.something_went_wrong_retry
        }
        binding.passwordLayout.error = getString(errorId)
        binding.progressSpinner.visibility = View.GONE
        binding.enableFingerprintImage.visibility = View.VISIBLE
        binding.enableButton.isEnabled = true
    }

    private fun submitAndDismiss() {
        val fragments = parentFragmentManager.fragments
        // Reads the password from the field again at success time and passes it to
        // SettingsFragment as plain text.
        fragments.findSettingsFragment().onPasswordConfirmed(binding.passwordField.text.toString())
        alertDialog.dismiss()
    }

    /**
     * When no SettingsFragment is present, firstOrNull gives null and the cast to a non-null type
     * throws.
     */
    private fun List<Fragment>.findSettingsFragment() =
        filterIsInstance<SettingsFragment>().firstOrNull() as SettingsFragment

    private fun observeLoginResult() {
        // Each emitted result calls the success handler, the error handler with its LoginError, or
        // both, depending on its state.
        loginViewModel.loginResult.observe(this) { result ->
            result.onSuccess { onLoginSucceeded(this) }
            result.onError { error -> onLoginFailed(this, error) }
        }
    }
}
