/*
 * Lets the user enter a username to start password recovery, or open username recovery in a
 * separate activity. Typing enables the find-account button, and tapping it asks the
 * activity-shared view model for the OTP methods. The fragment then reacts to the view model's OTP
 * state by toggling a spinner, showing an error dialog or navigating to method selection.
 */
package com.synozo.dep.digitalengagementplatform.recovery.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentForgotPasswordBinding
import com.synozo.dep.digitalengagementplatform.recovery.ForgotUsernameActivity
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgetPasswordViewModelFactory
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotPasswordViewModel
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotPasswordViewModel.OtpCodeState

import javax.inject.Inject

class ForgotPasswordFragment : DepFragment() {
    private lateinit var binding: FragmentForgotPasswordBinding

    /**
     * Set by the injection in onCreateView, and it must be set before viewModel is first read,
     * because the delegate below reads it.
     */
    @Inject
    lateinit var forgotPasswordViewModelFactory: ForgetPasswordViewModelFactory

    /**
     * Shared with the hosting activity.
     */
    private val viewModel: ForgotPasswordViewModel by activityViewModels {
        forgotPasswordViewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs first so the factory exists before any view-model access in
        // onViewCreated.
        depApplication.depApplicationComponent.inject(this)
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnFindAccount.setOnClickListener { sendUsernameForRecovery() }
        binding.btnForgotUsername.setOnClickListener { openUsernameRecovery() }
        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Enables the button from two characters, counting spaces: "a" disables it, while
                // " a" enables it even though the trimmed username is "a".
                binding.btnFindAccount.isEnabled = (s?.length ?: 0) >= 2
            }
        })
        observeOtpCodeState()
    }

    /**
     * Requests the OTP methods for the entered username.
     */
    private fun sendUsernameForRecovery() {
        // Trimmed so surrounding spaces are not sent with the username.
        val username = binding.etUsername.text.toString().trim()
        // The result arrives through otpCodeStateLiveData and is handled in observeOtpCodeState.
        viewModel.getOTPMethods(username)
    }

    private fun openUsernameRecovery() {
        val usernameRecoveryIntent = Intent(requireContext(), ForgotUsernameActivity::class.java)
        // If the username-recovery link is absent, the href is null and the extra is stored as
        // null.
        usernameRecoveryIntent.putExtra(
            "forgot_username_url",
            linksResourceProvider.getLinks().usernameRecoveryLink?.href
        )
        startActivity(usernameRecoveryIntent)
    }

    /**
     * Observes the OTP code state and sets spinner visibility based on the
     * loading state. On error a dialog is shown; once the methods are
     * available the user is navigated to the OTP method selection.
     */
    private fun observeOtpCodeState() {
        // Tied to the view lifecycle so the observer stops when the view is destroyed, while the
        // shared view model outlives it.
        viewModel.otpCodeStateLiveData.observe(viewLifecycleOwner) { state ->
            binding.progressSpinner.root.isVisible = false
            when (state) {
                OtpCodeState.Error -> showResendErrorDialog()
                OtpCodeState.Loading -> binding.progressSpinner.root.isVisible = true
                is OtpCodeState.SelectMethodState ->
                    findNavController().navigate(R.id.forgotPasswordSelectOTPFragment)

                else -> Unit
            }
        }
    }

    /**
     * The OK button has no listener, so tapping it only dismisses the dialog.
     */
    private fun showResendErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_occurred)
            .setMessage(R.string.unable_to_resend_code)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
