/*
 * Runs the screen where the user enters a one-time code. The verify button is enabled only when
 * the code component reports a valid length. Verify and resend requests go to a view model shared
 * with the host activity, and the fragment reacts to that model's state LiveData. A loading state
 * shows a progress dialog. Errors, success and resend results each dismiss or replace that UI, and
 * some of them close the activity with a result. The view model factory is injected in
 * onCreateView, before the view model is first read in onViewCreated.
 */
package com.synozo.dep.digitalengagementplatform.login.otp.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.Snackbar
import com.synozo.android.providerfinderil.R
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.components.EnterCodeComponent
import com.synozo.dep.digitalengagementplatform.components.showProgressDialog
import com.synozo.dep.digitalengagementplatform.databinding.FragmentVerifyOtpBinding
import com.synozo.dep.digitalengagementplatform.login.LoginError
import com.synozo.dep.digitalengagementplatform.login.otp.viewModels.OTPViewModel
import com.synozo.dep.digitalengagementplatform.login.otp.viewModels.OTPViewModel.OTPUIState
import com.synozo.dep.digitalengagementplatform.login.otp.viewModels.OtpViewModelFactory
import com.synozo.dep.digitalengagementplatform.utils.showAlertDialog
import javax.inject.Inject

class VerifyOTPFragment : DepFragment() {

    private lateinit var binding: FragmentVerifyOtpBinding

    @Inject
    lateinit var otpViewModelFactory: OtpViewModelFactory

    /**
     * The model is scoped to the activity, so its state outlives this fragment's view. The
     * delegate reads otpViewModelFactory only on first access, so injection must happen before
     * then.
     */
    val otpViewModel: OTPViewModel by activityViewModels {
        otpViewModelFactory
    }

    private var progressDialog: AlertDialog? = null

    private var snackbar: Snackbar? = null

    private fun setupBackPressHandler() {
        // The callback is bound to the view lifecycle, so it is removed with the view. Pressing
        // back closes the whole activity without setting a result here.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (depApplication as? DepApplication)?.depApplicationComponent?.inject(this)
        binding = FragmentVerifyOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupBackPressHandler()
        // The listeners below capture this local copy of the binding.
        val binding = binding
        binding.otpCodeInput.setCodeEnteredListener(object : EnterCodeComponent.CodeEnteredListener {
            override fun onCodeEntered(isValidCodeLength: Boolean) {
                binding.verifyAccountButton.isEnabled = isValidCodeLength
            }
        })
        binding.verifyAccountButton.setOnClickListener {
            val code = binding.otpCodeInput.code
            // A null code sends nothing.
            code?.let { otpViewModel.verifyOTPCode(it) }
        }
        binding.resendLink.setOnClickListener {
            showSendingSnackbar()
            // Repeated resend taps are blocked until an OTPResend state arrives and makes the link
            // clickable again.
            binding.resendLink.isClickable = false
            otpViewModel.resendOtp()
        }

        // A method value of 1 picks the email wording; any other value picks the SMS wording.
        val messageText = if (otpViewModel.getOTPMethod() == 1) {
            getString(R.string.message_enter_otp_code_from_email)
        } else {
            getString(R.string.message_enter_otp_code_from_sms)
        }
        binding.messageText.text = messageText

        // Each branch returns, so only one handler runs per state. Any state not matched falls
        // through to a debug log.
        otpViewModel.otpState.observe(this.viewLifecycleOwner, Observer { state ->
            if (state is OTPUIState.OTPError) {
                dismissProgressDialog()
                // A wrong code keeps the user here behind an alert so they can retry. A TOU_ERROR
                // goes to a dialog. Any other error, including null, finishes the activity at
                // once.
                when (state.error) {
                    LoginError.WRONG_OTP_CODE -> showWrongOtpDialog()
                    LoginError.TOU_ERROR -> showTouErrorDialog(state.error)
                    else -> finishWithError(state.error)
                }
                return@Observer
            }
            if (state == OTPUIState.OTPLoading) {
                createProgressDialog()
                return@Observer
            }
            if (state == OTPUIState.OTPSuccess) {
                dismissProgressDialog()
                // With a null error, the dialog's OK button does nothing itself, and its dismiss
                // listener finishes the activity with no error extra.
                showTouErrorDialog(null)
                return@Observer
            }
            if(state is OTPUIState.OTPResend) {
                // The stored "sending" snackbar is dropped before the result message is shown.
                snackbar?.dismiss()
                snackbar = null
                showResendSnackbar(state.error)
                binding.resendLink.isClickable = true
                return@Observer
            }
            Log.d("OTPSTATE", (state?.javaClass).toString())
        })
    }

    private fun finishWithError(error: LoginError?) {
        val intent = Intent()
        error?.let {
            // The error is attached only when it is non-null, so callers can tell an error apart
            // from a plain finish by this extra.
            intent.putExtra("OTP_ERROR", it)
        }
        // RESULT_OK is set on every path, including errors.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun createProgressDialog() {
        // The dialog is kept in a field so the error and success states can dismiss it.
        progressDialog = showProgressDialog(
            requireActivity(),
            getString(R.string.checking_verification)
        )
    }

    private fun showResendSnackbar(loginError: LoginError?) {
        val message = R.string.your_code_has_been_sent
        // A null error means the resend succeeded and the "code sent" message is used.
        val errorMessage = if (loginError != null) R.string.error_otp_resend else message
        Snackbar.make(binding.contentLayout, getString(errorMessage), Snackbar.LENGTH_LONG).show()
    }

    private fun showSendingSnackbar() {
        val message = getString(R.string.sending)
        // This snackbar is stored so the OTPResend handler can dismiss it.
        snackbar = Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
        snackbar?.show()
    }

    private fun showTouErrorDialog(error: LoginError?) {
        val dialog = AlertDialog.Builder(
            requireActivity()
        )
            .setMessage(getString(R.string.message_verify_otp))
            .setPositiveButton(R.string.untranslated_ok) { _, _ ->
                if (error == LoginError.TOU_ERROR) {
                    // For TOU_ERROR, OK finishes with the error. Every dismissal of this dialog
                    // also calls finishWithError(null).
                    finishWithError(error)
                }
            }
            .setCancelable(false) // cancel via phys button or touch outside not wanted
            .setOnDismissListener { finishWithError(null) }
            .create()
        dialog.show()
    }

    private fun showWrongOtpDialog() {
        // The alert cannot be canceled, and it leaves this fragment in place.
        requireContext().showAlertDialog(
            getString(R.string.title_wrong_otp_code),
            getString(R.string.message_wrong_otp_code),
            getString(R.string.ok),
            cancelable = false )
    }
}
