/*
 * Drives one screen of a code-verification step: the user types a code, which is sent to a shared
 * view model for checking, or asks for a new code to be sent. Clicks open a spinner dialog and
 * call the view model. Results come back through two observed streams, which close that spinner
 * and then show an alert, navigate forward to the reset screen, or pop back. Both the back press
 * and the resend path go through the view model, and the screen reacts only to the states it
 * emits.
 */
package com.synozo.dep.digitalengagementplatform.recovery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentVerifyOtpBinding
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgetPasswordViewModelFactory
import com.synozo.dep.digitalengagementplatform.recovery.viewmodel.ForgotPasswordViewModel
import javax.inject.Inject

class ForgotPasswordVerifyOTPFragment : DepFragment() {

    @Inject
    lateinit var forgotPasswordViewModelFactory: ForgetPasswordViewModelFactory
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * state. The lateinit factory is first read when this delegate is accessed, which happens in
     * onViewCreated, after injection.
     */
    private val viewModel: ForgotPasswordViewModel by activityViewModels { forgotPasswordViewModelFactory }
    private lateinit var binding: FragmentVerifyOtpBinding
    /**
     * Holds only the most recently shown spinner. Each verify or resend click replaces it, and
     * every result handler dismisses whatever it currently points to.
     */
    private var progressDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before anything reads viewModel, because the factory it supplies is lateinit.
        depApplication
            .depApplicationComponent
            .inject(this)

        binding = FragmentVerifyOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        // LiveData hands its latest value to a new active observer, so a state the shared view
        // model already holds can be handled again right after the view is created.
        observeViewModel()
        setUpBackNavigation()
    }

    private fun setUpBackNavigation() {
        // Registered with viewLifecycleOwner, so it is removed when the view is destroyed. Being
        // enabled, it replaces the default back behaviour; the actual pop happens in the
        // GoToSelect branch of the observer.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        viewModel.goToSelectMethod()
                    }
                },
            )
    }

    // Click instrumentation hooks wrap the handler.
    private fun onVerifyClick(view: View) {
        tracing.Trace.enter(view)
        // The finally block makes sure the closing hook runs even if the handler throws, so every
        // enter call is paired with an exit call.
        try {
            verifyOtp()
        } finally {
            tracing.Trace.exit()
        }
    }

    /**
     * Uses the same enter and exit pairing as onVerifyClick.
     */
    private fun onResendClick(view: View) {
        tracing.Trace.enter(view)
        try {
            resendOtp()
        } finally {
            tracing.Trace.exit()
        }
    }

    private fun verifyOtp() {
        progressDialog =
            AlertDialog
                .Builder(requireContext())
                .setView(R.layout.spinner_verify_otp)
                .show()
        // verifyOTP is called only when the input yields a non-null code; the spinner is shown
        // before this check.
        binding.otpCodeInput.code?.let { code ->
            viewModel.verifyOTP(code)
        }
    }

    private fun resendOtp() {
        progressDialog =
            AlertDialog
                .Builder(requireContext())
                .setView(R.layout.spinner_resend_code)
                .show()
        // The result arrives on otpCodeStateLiveData, where Success shows the code-sent alert and
        // Error shows the resend failure.
        viewModel.recoverPassword(ForgotPasswordViewModel.OtpCodeState.Success)
    }

    private fun navigateToResetPassword() {
        // Closes the verify spinner before leaving, so it is not left showing over the next
        // destination.
        progressDialog?.dismiss()
        findNavController().navigate(R.id.resetPasswordFragment)
    }

    private fun setUpView() {
        binding.headerText.text = getString(R.string.youre_almost_done)
        binding.messageText.text = getString(R.string.enter_the_code_we_sent_to_you)
        // The verify button's enabled state follows the boolean the input reports, so verifying is
        // possible only while it signals a complete entry.
        binding.otpCodeInput.setCodeEnteredListener {
            binding.verifyAccountButton.isEnabled = it
        }
        binding.verifyAccountButton.setOnClickListener { onVerifyClick(it) }
        binding.resendLink.setOnClickListener { onResendClick(it) }
    }

    private fun observeViewModel() {
        viewModel.otpCodeStateLiveData.observe(
            viewLifecycleOwner,
            Observer { state ->
                binding.progressSpinner.root.isVisible = false
                // The inline spinner is hidden for every state first, then shown again only for
                // Loading; any state not listed leaves it hidden.
                when (state) {
                    ForgotPasswordViewModel.OtpCodeState.Error ->
                        showResendError()

                    ForgotPasswordViewModel.OtpCodeState.Success ->
                        showResendSuccess()

                    is ForgotPasswordViewModel.OtpCodeState.GoToSelect -> {
                        findNavController().popBackStack()
                    }

                    ForgotPasswordViewModel.OtpCodeState.Loading -> {
                        binding.progressSpinner.root.isVisible = true
                    }

                    else -> {}
                }
            },
        )

        // Converted with asLiveData so it can be observed with the same view lifecycle as the
        // other stream.
        viewModel.verifyCodeStateLiveData.asLiveData().observe(
            viewLifecycleOwner,
            Observer { state ->
                when (state) {
                    ForgotPasswordViewModel.VerifyCodeState.Error ->
                        showVerifyError()

                    ForgotPasswordViewModel.VerifyCodeState.Success ->
                        navigateToResetPassword()
                }
            },
        )
    }

    /**
     * Each alert helper first dismisses the pending spinner; its OK button has no listener and
     * only closes the alert.
     */
    private fun showResendError() {
        progressDialog?.dismiss()
        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.error_occurred)
            .setMessage(R.string.unable_to_resend_code)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun showResendSuccess() {
        progressDialog?.dismiss()
        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.code_sent)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun showVerifyError() {
        progressDialog?.dismiss()
        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.verify_otp_error_title)
            .setMessage(R.string.verify_otp_error)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
