/*
 * Lets the user choose a new password, checking it live against on-screen requirements and sending
 * it through a view model shared with the host activity. Each edit runs the requirements widget,
 * and its result enables or disables the submit button. Tapping submit passes the text to the view
 * model, whose reset state the fragment observes for the lifetime of the view. That state toggles
 * a spinner while loading, maps server field errors to messages under the password field, and on
 * success clears stored biometric credentials and shows a dialog whose dismissal finishes the
 * activity. Injection in onCreateView must run before the view model is first read in
 * onViewCreated.
 */
package com.synozo.dep.digitalengagementplatform.recovery.ui

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.common.ForgeRockError
import com.synozo.dep.digitalengagementplatform.common.ForgeRockErrorDetail
import com.synozo.dep.digitalengagementplatform.databinding.FragmentResetPasswordBinding
import com.synozo.dep.digitalengagementplatform.fingerprint.BiometricService
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgetPasswordViewModelFactory
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotPasswordViewModel
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotPasswordViewModel.ResetPasswordState
import javax.inject.Inject

class ResetPasswordFragment : DepFragment() {

    @Inject
    lateinit var forgotPasswordViewModelFactory: ForgetPasswordViewModelFactory
    @Inject
    lateinit var biometricService: BiometricService

    /**
     * Scoped to the host activity, so the same instance and its state are shared with other
     * fragments of that activity. The factory lambda is only read on first access, so the injected
     * factory must already be set by then.
     */
    private val viewModel: ForgotPasswordViewModel by activityViewModels {
        forgotPasswordViewModelFactory
    }
    private lateinit var binding: FragmentResetPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before any view work, so both injected fields are set by the time onViewCreated
        // first touches the view model.
        depApplication.depApplicationComponent.inject(this)
        return FragmentResetPasswordBinding.inflate(inflater, container, /* attachToRoot= */ false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeResetState()
        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed; while active, it replaces the default back handling with navigating up the
        // nav graph.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.d("NavigateUp", "ResetPassword")
                    findNavController().navigateUp()
                }
            }
        )
    }

    private fun setupView() {
        binding.etChangePasswordNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                // Null or whitespace-only text skips validation, clears the requirement indicators
                // and counts as invalid. For example, "   " disables submit, while any other text
                // is enabled only if the requirements widget accepts it.
                val newPasswordEntered = when {
                    text.isNullOrBlank() -> {
                        binding.passwordRequirements.clear()
                        false
                    }

                    else -> validatePassword(text.toString())
                }
                setSubmitEnabled(newPasswordEntered)
            }
        })
        binding.description.text = getString(R.string.enter_password_description, "IL")
        binding.submitButton.setOnClickListener { view -> submitNewPassword(view) }
    }

    private fun submitNewPassword(view: View) {
        val newPassword = binding.etChangePasswordNewPassword.text
        // Only non-null text is sent, and it is not checked again here; submit is reachable only
        // while the last validation passed.
        if (newPassword != null) {
            viewModel.resetPassword(newPassword.toString())
        }
    }

    private fun observeResetState() {
        // The flow is turned into LiveData bound to the view lifecycle, so a recreated view
        // receives the latest state again. The spinner is hidden first for every state, and only
        // Loading shows it again.
        viewModel.resetPasswordStateLiveData.asLiveData().observe(viewLifecycleOwner) { state ->
            binding.progressSpinner.root.visibility = View.GONE
            when (state) {
                is ResetPasswordState.Error -> {
                    handleErrors(state.error)
                }
                ResetPasswordState.Success -> {
                    showSuccessDialog()
                }
                ResetPasswordState.Loading -> {
                    binding.progressSpinner.root.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun handleErrors(e: ForgeRockError?) {
        val errors = e?.errors
        // A missing error object or a missing error list both fall back to the generic snackbar.
        if (errors == null) {
            showGenericError()
        } else {
            // Only entries whose field is "password", ignoring case, are shown. An empty list or a
            // list without such entries shows nothing. With several matching entries, each one
            // overwrites the field error, so the last one stays visible.
            errors.forEach {
                if (it.field.equals("password", ignoreCase = true)) {
                    showFieldError(it)
                }
            }
        }
    }

    private fun showGenericError() {
        showSnackbar(getString(R.string.change_password_unsuccessful))
    }

    private fun showFieldError(fieldError: ForgeRockErrorDetail) {
        // Known codes set an inline error on the password layout, and the three sequence or
        // repetition codes share one message. Any other code shows the generic failure snackbar
        // instead.
        when (fieldError.code) {
            "IS_NEW" ->
                binding.newPasswordLayout.error =
                    getString(R.string.passwordapierrors_WBSM0026)

            "MIN_LENGTH" ->
                binding.newPasswordLayout.error = getString(R.string.password_min_len_error)

            "MAX_LENGTH" ->
                binding.newPasswordLayout.error = getString(R.string.password_max_len_message)

            "AT_LEAST_X_CHARACTER_TYPES" ->
                binding.newPasswordLayout.error = getString(R.string.password_char_types)

            "SEQ_CHARS_NOT_ALLOWED",
            "CONSECUTIVE_DIGITS_NOT_ALLOWED",
            "REPEATED_CHARS_NOT_ALLOWED" ->
                binding.newPasswordLayout.error =
                    getString(R.string.password_repeating_numbers)

            "CHARS_NOT_ALLOWED" ->
                binding.newPasswordLayout.error =
                    getString(R.string.password_characters_special_allowed)

            "BLACKLISTED_TERMS" ->
                binding.newPasswordLayout.error =
                    getString(R.string.password_contains_blacklisted_terms)

            "CANNOT_CONTAIN_OTHERS" ->
                binding.newPasswordLayout.error =
                    getString(R.string.password_contains_user_info)

            "MONTH_ABBREVIATIONS" ->
                binding.newPasswordLayout.error =
                    getString(R.string.password_month_abbreviations)

            "WEEK_DAY_ABBREVIATIONS" ->
                binding.newPasswordLayout.error =
                    getString(R.string.password_weekday_abbreviations)

            else ->
                showSnackbar(getString(R.string.change_password_unsuccessful))
        }
    }

    private fun showSuccessDialog() {
        // Stored biometric credentials are cleared only when biometrics are available and
        // something is actually stored.
        if (biometricService.isBiometricAvailable() && biometricService.hasStoredCredentials()) {
            biometricService.clearStoredCredentials()
        }
        // The OK button has no listener and simply dismisses the dialog. Any dismissal finishes
        // the hosting activity, which ends this flow.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.password_change_message)
            .setTitle(R.string.password_updated)
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { requireActivity().finish() }
            .create()
            .show()
        // Called right after show() returns, so the application is notified while the dialog is
        // still on screen, not after it is dismissed.
        depApplication.onPasswordResetComplete()
    }

    /**
     * Sets the submit button to be in an enabled or disabled state, depending on the status of
     * the fields in the form.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    private fun validatePassword(newPasswordText: String): Boolean {
        return binding.passwordRequirements.validate(newPasswordText)
    }

    private fun showSnackbar(message: String) {
        // The duration is a custom 6000 milliseconds. The text view lookup may return null, so
        // maxLines is raised to 5 only when the view is found, letting long messages wrap instead
        // of being cut short.
        Snackbar.make(binding.root, message, 6000).apply {
            val textView =
                view.findViewById<TextView?>(com.salesforce.android.chat.ui.R.id.snackbar_text)
            textView?.maxLines = 5
            show()
        }
    }
}
