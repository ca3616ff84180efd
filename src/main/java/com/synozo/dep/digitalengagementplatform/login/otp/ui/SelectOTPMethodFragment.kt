/*
 * Lets the user choose how a one-time code is delivered and passes that choice to an OTP view
 * model shared at activity scope. Injection runs in onCreateView. onViewCreated then wires the
 * option group and send button and observes otpState. An enter-code state navigates to
 * verification, an error state ends the activity with an error result, and a select-method state
 * fills in the e-mail and SMS options. Back press finishes the whole activity instead of popping
 * this screen.
 */
package com.synozo.dep.digitalengagementplatform.login.otp.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.synozo.dep.digitalengagementplatform.DepApplication
import com.synozo.dep.digitalengagementplatform.DepFragment
import com.synozo.dep.digitalengagementplatform.databinding.FragmentSelectOtpMethodBinding
import com.synozo.dep.digitalengagementplatform.login.LoginError
import com.synozo.dep.digitalengagementplatform.login.otp.viewModels.OTPViewModel
import com.synozo.dep.digitalengagementplatform.login.otp.viewModels.OtpViewModelFactory
import javax.inject.Inject

class SelectOTPMethodFragment : DepFragment() {
    private lateinit var binding: FragmentSelectOtpMethodBinding

    @Inject lateinit var otpViewModelFactory: OtpViewModelFactory
    /**
     * Activity scope lets the next OTP screen read the same state. The factory must be injected
     * before first access.
     */
    val otpViewModel by activityViewModels<OTPViewModel> { otpViewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as? DepApplication)?.depApplicationComponent?.inject(this)
        binding = FragmentSelectOtpMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackCallback()

        // The button starts out disabled in this flow and is enabled once any option is checked.
        // Nothing here disables it again.
        binding.methodGroup.setOnCheckedChangeListener { _, _ ->
            binding.sendCodeButton.isEnabled = true
        }

        binding.sendCodeButton.setOnClickListener {
            onContinueClicked()
        }

        val otpState = otpViewModel.otpState
        otpState.observe(viewLifecycleOwner) {
            when (it) {
                is OTPViewModel.OTPUIState.EnterOTPState -> findNavController().navigate(SelectOTPMethodFragmentDirections.openVerifyOtp())
                is OTPViewModel.OTPUIState.OTPError -> {
                    returnOtpMethodSelectError()
                }
                is OTPViewModel.OTPUIState.SelectMethodState -> {
                    it.emailText?.let { emailDisplayText -> binding.emailMethod.setContentText(emailDisplayText) }
                    // A null smsText forces e-mail as the only usable choice by checking it and
                    // disabling SMS.
                    it.smsText?.let { phoneDisplayText ->
                        binding.smsMethod.setContentText(phoneDisplayText)
                        binding.smsMethod.isClickable = true
                        binding.emailMethod.isClickable = true
                    } ?: run {
                        // No phone available: only e-mail can be selected
                        binding.emailMethod.isChecked = true
                        binding.smsMethod.isEnabled = false
                        binding.smsMethod.isChecked = false
                    }
                }
                else -> { Log.d("OTPSTATE", it.javaClass.toString()) }
            }
        }
    }

    private fun registerBackCallback() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
    private fun onContinueClicked() {
        otpViewModel.sendSelectedOtpMethod(binding.methodGroup.selectedId)
    }

    private fun returnOtpMethodSelectError() {
        // The caller reads the OTP_ERROR extra to identify this failure, because the result code
        // is RESULT_OK.
        val data = Intent().putExtra("OTP_ERROR", LoginError.OTP_METHOD_SELECT)
        requireActivity().setResult(RESULT_OK, data)
        requireActivity().finish()
    }
}
